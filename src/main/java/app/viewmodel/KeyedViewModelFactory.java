/*
 * View model factory that routes each request by class name. Names in the key set are built by a
 * SavedStateAssistedFactory over the given owner, default arguments and component builder. All
 * other names go to the wrapped delegate factory.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.common.collect.ImmutableMap;

import java.util.Set;

import app.builders.ComponentBuilder;

public final class KeyedViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Implemented by the built component; its map is looked up by fully qualified class name to
     * find a model provider.
     */
    public interface AssistedFactoriesProvider {
        ImmutableMap getAssistedFactories();
    }

    public final Set<String> keys;
    public final ViewModelProvider.Factory delegate;
    public final SavedStateAssistedFactory savedStateFactory;

    public KeyedViewModelFactory(SavedStateRegistryOwner owner,
                                 Bundle defaultArgs,
                                 Set<String> keys,
                                 ViewModelProvider.Factory delegate,
                                 ComponentBuilder builder) {
        this.keys = keys;
        this.delegate = delegate;
        // Built once here, so every keyed model from this factory uses the same owner and default
        // arguments.
        this.savedStateFactory = new SavedStateAssistedFactory(owner, defaultArgs, builder);
    }

    // Classes listed in keys are created by the saved-state factory, all others by the delegate
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Names come from getName, the binary name, so a nested class must appear in the set in
        // its $ form.
        return keys.contains(modelClass.getName())
                ? savedStateFactory.create(modelClass)
                : delegate.create(modelClass);
    }

}

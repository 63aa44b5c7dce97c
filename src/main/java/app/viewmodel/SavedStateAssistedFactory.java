/*
 * Saved-state view model factory that builds each requested model from a newly built component.
 * AbstractSavedStateViewModelFactory routes create(Class) to the keyed create here, together with
 * a SavedStateHandle. This create casts the component to
 * KeyedViewModelFactory.AssistedFactoriesProvider and returns what the provider registered under
 * the class name gives.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import javax.inject.Provider;

import app.builders.ComponentBuilder;

public final class SavedStateAssistedFactory extends AbstractSavedStateViewModelFactory {

    public final ComponentBuilder componentBuilder;

    public SavedStateAssistedFactory(SavedStateRegistryOwner owner,
                                     Bundle defaultArgs,
                                     ComponentBuilder componentBuilder) {
        super(owner, defaultArgs);
        this.componentBuilder = componentBuilder;
    }

    /**
     * Builds a fresh view model component and takes the model from its provider for the class.
     * The models take no SavedStateHandle, so the handle is not passed on.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // A new component is built on every call, so two models never come from the same component
        // instance.
        Object component = componentBuilder.build();
        Provider<? extends ViewModel> provider = (Provider<? extends ViewModel>)
                ((KeyedViewModelFactory.AssistedFactoriesProvider) component)
                        .getAssistedFactories().get(modelClass.getName());
        // A class routed here but absent from the component's map fails with an
        // IllegalStateException rather than yielding a null model.
        if (provider == null) {
            throw new IllegalStateException("No view model provider for " + modelClass.getName());
        }
        return (T) provider.get();
    }

}

package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.savedstate.SavedStateRegistryOwner;

import app.builders.ComponentBuilder;

/**
 * Saved-state factory bound to one owner and its defaults, carrying a component builder for the
 * models it creates.
 */
public final class SavedStateAssistedFactory extends AbstractSavedStateViewModelFactory {

    public final ComponentBuilder componentBuilder;

    public SavedStateAssistedFactory(SavedStateRegistryOwner owner,
                                     Bundle defaultArgs,
                                     ComponentBuilder componentBuilder) {
        // The base class takes owner and defaults and supplies each created model its
        // SavedStateHandle.
        super(owner, defaultArgs);
        this.componentBuilder = componentBuilder;
    }

}

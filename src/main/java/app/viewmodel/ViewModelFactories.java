/*
 * Builds a KeyedViewModelFactory for an activity or a fragment. Each path reads FactoryArgs
 * through the host's Hilt entry point and takes default arguments from the host. When no delegate
 * is passed, it falls back to a SavedStateViewModelFactory. It then hands the key set and
 * component builder from FactoryArgs to the keyed factory.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponentImpl;
import app.util.RetainedComponentManager;
import dagger.hilt.EntryPoints;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import app.builders.ComponentBuilder;

public final class ViewModelFactories {

    public static KeyedViewModelFactory createFromActivity(ComponentActivity activity, ViewModelProvider.Factory factory) {
        FactoryArgs factoryArgs = ((ActivityEntryPoint)
            EntryPoints.get(activity, ActivityEntryPoint.class))
                .getFactoryArgs();
        // Intent extras serve as the default arguments; a missing intent or missing extras leaves
        // them null.
        Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        // A null factory means the caller gave no delegate, so unkeyed models use the platform
        // saved-state factory over the same activity and arguments.
        if (factory == null) {
            factory = new SavedStateViewModelFactory(
                    factoryArgs.application, activity, defaultArgs);
        }
        return new KeyedViewModelFactory(
                activity,
                defaultArgs,
                factoryArgs.keys,
                factory,
                factoryArgs.extras);
    }

    public static KeyedViewModelFactory createFromFragment(Fragment fragment, ViewModelProvider.Factory factory) {
        FactoryArgs factoryArgs = ((FragmentEntryPoint)
                EntryPoints.get(fragment, FragmentEntryPoint.class))
                .getFactoryArgs();
        // The fragment's arguments bundle, which may be null, takes the place that intent extras
        // have for an activity.
        Bundle defaultArgs = fragment.getArguments();
        if (factory == null) {
            factory = new SavedStateViewModelFactory(
                    factoryArgs.application, fragment, defaultArgs);
        }
        return new KeyedViewModelFactory(
                fragment,
                defaultArgs,
                factoryArgs.keys,
                factory,
                factoryArgs.extras);
    }

    /**
     * Read via EntryPoints.get on the host, so the host's component must implement the matching
     * interface.
     */
    public interface FragmentEntryPoint {
        FactoryArgs getFactoryArgs();
    }

    public interface ActivityEntryPoint {
        FactoryArgs getFactoryArgs();
    }

    public static final class FactoryArgs {

        public final Application application;
        public final Set<String> keys;
        public final ComponentBuilder extras;

        public FactoryArgs(
                final Application application,
                final ImmutableSet keys,
                final AppComponentImpl.ViewComponentBuilderImpl extras) {
            this.application = application;
            // The immutable set is stored as a plain Set of class names that go to the saved-state
            // factory; the view component builder is stored as a ComponentBuilder.
            this.keys = keys;
            this.extras = extras;
        }
    }
}

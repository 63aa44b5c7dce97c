/*
 * Base fragment that wires Hilt injection into BaseFragment. It builds a component manager on
 * demand, wraps the fragment's context and layout inflater with Hilt wrappers, and injects once on
 * the first attach. getContext, onGetLayoutInflater and the default view model factory all go
 * through these wrappers. Injection is carried out through ExportFragmentInjector, taken from
 * generatedComponent.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactories;

import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import ji.common.ui.BaseFragment;

import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<VM extends ViewBinding> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    // Created lazily in generatedComponent().
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the double-checked creation of componentManager. The field is volatile so that other
     * threads see a fully built manager.
     */
    public final Object componentLock = new Object();
    /**
     * Holds the result of the FragmentGetContextFix flag check. When it is true, getContext still
     * returns the wrapper after the base fragment has lost its context.
     */
    public boolean contextInitialized;

    @Nullable
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set before the first injection so that a second onAttach call, from either overload, does
     * not inject again.
     */
    public boolean injected = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltBaseFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check skips the lock once the manager exists. The check inside the
        // lock stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Must run before injection.
    public final void initContextWrapper() {
        // The wrapper is built only once. Later attaches reuse it, and onAttach(Activity) checks
        // that it still belongs to the same activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(context, this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one. This check makes such a reattach fail at once instead.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before injecting, so the other onAttach overload, if the platform also
        // calls it, skips injection.
        if (!injected) {
            injected = true;
            ExportFragmentInjector injector = (ExportFragmentInjector) generatedComponent();
            ExportFragment fragment = (ExportFragment) this;
            injector.injectExportFragment();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ExportFragmentInjector injector = (ExportFragmentInjector) generatedComponent();
            ExportFragment fragment = (ExportFragment) this;
            injector.injectExportFragment();
        }
    }

    // Returns a LayoutInflater whose Context wraps the parent inflater for this Fragment.
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped for this fragment's Hilt
        // component rather than the parent inflater's plain context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the base context and the flag are both unset, so null is
        // returned. After detach, null is returned only if the flag is false. Otherwise the
        // wrapper from the earlier attach comes back.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base default factory is passed to ViewModelFactories.createFromFragment, so view
        // models requested without an explicit factory are created through that combined factory.
        return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
    }
}

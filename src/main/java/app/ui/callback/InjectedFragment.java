/*
 * Base fragment that wires Hilt injection. It lazily builds one FragmentComponentManager, wraps
 * the host context in a FragmentContextWrapper, and injects once on attach through the generated
 * component cast to SplashFragmentInjector. getContext and the layout inflater hand out the
 * wrapped context instead of the raw one. The default ViewModel factory is routed through
 * ViewModelFactories. Both onAttach overloads create the wrapper before injecting.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.ViewModelFactories;
import androidx.viewbinding.ViewBinding;
import com.zalnotec.supernote.colornotes.ui.feature.splash.SplashFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import ji.common.ui.BaseFragment;

public abstract class InjectedFragment<VM extends ViewBinding> extends BaseFragment<VM>
        implements GeneratedComponentManager<Object> {
    /**
     * Monitor used only while creating the component manager.
     */
    public final Object lock = new Object();
    /**
     * The field is volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Guards against injecting twice when both onAttach overloads run for one attach.
     */
    public boolean injected = false;
    /**
     * Copied from FragmentGetContextFix when the wrapper is made. When it is true, getContext
     * keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check skips locking once the manager exists. The second check under
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public InjectedFragment() {
        super();
    }

    public InjectedFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * The wrapper is built once, and later calls reuse it.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag unset, getContext reports null like a
        // plain fragment.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // If the fragment is reattached to a different activity, the old wrapper would point at
        // the wrong activity, so this fails at once.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting, so a re-entrant or second onAttach skips injection.
        if (!injected) {
            injected = true;
            SplashFragmentInjector injector = (SplashFragmentInjector) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            injector.injectSplashFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is rewrapped so views it inflates get a context bound to this fragment's
        // component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SplashFragmentInjector injector = (SplashFragmentInjector) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            injector.injectSplashFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this fragment go through
        // ViewModelFactories.
        return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
    }

}

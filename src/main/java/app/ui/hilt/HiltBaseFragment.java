/*
 * Base fragment that wires itself into Hilt. It wraps the fragment's context so that views and
 * inflaters resolve the fragment's component, lazily builds a single FragmentComponentManager, and
 * runs injection once on the first attach. Both onAttach overloads call initContextWrapper before
 * asking generatedComponent for the injector. getContext returns the wrapper instead of the raw
 * context, and the default ViewModel factory is passed through ViewModelFactories.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ji.common.ui.BaseFragment;

import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<VM extends ViewBinding> 
    extends BaseFragment<VM> 
    implements GeneratedComponentManager<Object> {

    public HiltBaseFragment() {
        super();
    }

    public HiltBaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Created once per fragment instance, on the first attach or getContext call that has a base
     * context. Later lookups return this same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked check below sees a fully built manager; componentLock ensures only
     * one manager is ever created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second attach through either overload does not inject again.
     */
    public boolean injected = false;
    /**
     * Holds the isFragmentGetContextFixDisabled result. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean fallbackContextReady;

    private void initContextWrapper() {
        // The guard means the wrapper and flag are computed only once. For example, after a detach
        // and reattach the old wrapper is kept, which is why onAttach checks its activity.
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(base, this);
            fallbackContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Reattaching to a different activity fails this check, because the stored wrapper stays
        // bound to the first activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, 
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component is cast to ActionCallback and its onDone runs as the injection step.
            // Any subclass other than CalendarFragment makes the cast on the next line throw
            // ClassCastException.
            ActionCallback injector = (ActionCallback) generatedComponent();
            CalendarFragment fragment = (CalendarFragment) this;
            injector.onDone();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless isFragmentGetContextFixDisabled was true when
        // the wrapper was made.
        if (super.getContext() == null && !fallbackContextReady) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater from the superclass so that views inflated through it resolve the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ActionCallback injector = (ActionCallback) generatedComponent();
            CalendarFragment fragment = (CalendarFragment) this;
            injector.onDone();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.createFromFragment(this, factory);
    }
}

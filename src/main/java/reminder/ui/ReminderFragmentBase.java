/*
 * Wires dependency injection into the reminder fragment. It lazily creates one component manager,
 * wraps the fragment's context so injected objects see that component, and injects the fragment
 * once, on whichever attach callback runs first. Both onAttach overloads build the context wrapper
 * before injecting. getContext, the layout inflater and the view-model factory all route through
 * the same wrapper or component.
 */
package reminder.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotec.supernote.colornotes.ui.feature.reminder.ReminderFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import ji.common.ui.BaseFragment;
import androidx.viewbinding.ViewBinding;
import app.viewmodel.ViewModelFactories;

/**
 * Hilt injection base for {@link ReminderFragment}.
 */
public abstract class ReminderFragmentBase<VM extends ViewBinding> extends BaseFragment<VM>
        implements GeneratedComponentManager<Object> {
    /**
     * Created on first need and kept afterwards; onAttach(Activity) checks that a later attach
     * comes from the same activity this wrapper was built over.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Read from the Hilt flag when the wrapper is built; when true, getContext returns the wrapper
     * even if the fragment has no base context.
     */
    public boolean contextInjectable;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock each time.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Held only while the manager is first created, so concurrent callers end up sharing one
     * instance.
     */
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, so this flag limits injection to a single
     * call.
     */
    public boolean injected = false;

    public ReminderFragmentBase() {
        super();
    }

    public ReminderFragmentBase(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing a manager another thread just created.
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
    public final Context getContext() {
        // With no base context, null is returned unless the flag allows handing out a wrapper
        // anyway.
        if (super.getContext() == null && !contextInjectable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is evaluated against the same base context the wrapper was created from.
            contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists but was built over a different activity than this
        // attach, as happens if one fragment instance is attached to a second activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReminderInjector) generatedComponent()).inject((ReminderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater as well, so views inflated by this fragment get a context that
        // carries its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReminderInjector) generatedComponent()).inject((ReminderFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands view-model creation to Hilt, with the fragment's default factory as the fallback.
        return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Gives a ViewBinding fragment a Hilt component created on first request, a context wrapper built
 * once from the base context, and a view model factory wrapped by ViewModelFactories. Whichever
 * onAttach overload runs first checks the injected flag, casts the generated component to
 * InitializableView and calls initialize; after that, the flag blocks a second call. getContext
 * hands out the wrapper instead of the base context, and onGetLayoutInflater does the same for
 * inflated views. The activity overload also checks that a wrapper from a previous attach points
 * at the same activity.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ji.common.ui.BaseFragment;

/** Hilt base of {@link ManagerTagFragment}: wraps the context and injects once on first attach. */
public abstract class BaseTagFragment<VM extends ViewBinding> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile, so a thread that reads a non-null value outside componentLock sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Only the first caller builds the manager under the lock; every later call returns the
        // component that same manager holds.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Passes the layout resource to BaseFragment; the no-argument constructor below leaves the
     * layout to BaseFragment's own default constructor.
     */
    public BaseTagFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseTagFragment() {
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(context, this);
            // When Hilt's getContext fix is disabled this is true, and getContext keeps returning
            // the wrapper even after the base context becomes null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the base context exists but no wrapper does yet, the call below creates the
        // wrapper; it never wraps a null context, because contextReady is true only after a
        // wrapper exists.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an instance that kept its wrapper is attached to an activity other than the one
        // the wrapper was built for.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Setting the flag first means initialize runs once per instance, even if it throws or
        // both overloads run.
        if (!injected) {
            injected = true;
            InitializableView view = (InitializableView) generatedComponent();
            // The cast requires this instance to be a ManagerTagFragment, otherwise
            // ClassCastException is thrown before initialize.
            ManagerTagFragment fragment = (ManagerTagFragment) this;
            view.initialize();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFromFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) can already reach the onAttach(Activity) override above, so this
        // path often finds injected true and skips initialize.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            InitializableView view = (InitializableView) generatedComponent();
            ManagerTagFragment fragment = (ManagerTagFragment) this;
            view.initialize();
        }
    }
}

/*
 * Gives the home screen fragment Hilt dependency injection. A lazily built
 * FragmentComponentManager supplies the component, and the first onAttach call casts it to
 * HomeFragmentAction and applies it to this fragment cast to HomeFragment. getContext and
 * onGetLayoutInflater return context wrappers built by FragmentComponentManager from the base
 * context and this fragment. The default ViewModel factory is passed through ViewModelFactories.
 * Subclasses must be HomeFragment instances, since injection casts this to that type.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.ViewModelFactories;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import ji.common.ui.BaseFragment;

public abstract class BaseHomeFragment<VM extends ViewBinding> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    public BaseHomeFragment() {
        super();
    }

    public BaseHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wrapper around the fragment's context, created lazily.
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext returns the wrapper even after super.getContext() has become null.
     */
    public boolean contextChecked;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    // Set once this fragment has been injected.
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read once without the lock and again under
        // componentLock, so only one FragmentComponentManager is created even when two threads
        // race here.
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
        // Returns null when the base context is null and contextChecked is false; in every other
        // case the cached wrapper is returned, built first if needed.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public final void initContextWrapper() {
        // Builds the wrapper only once; the wrapper and the flag both come from the base context
        // at that moment, and later calls keep them.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called when the fragment attaches to the activity; injects the fragment on the first call.
     */
    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The existing context wrapper must belong to the same activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The injected flag is shared by both onAttach overloads, so whichever runs first injects
        // and the other only makes sure the wrapper exists.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HomeFragmentAction) generatedComponent()).apply((HomeFragment) this);
        }
    }

    /**
     * Returns an inflater bound to a context wrapper of this fragment.
     */
    @Override
    @CallSuper
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new inflater over a context wrapper made from the inflater that super returned
        // and this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Same guard as the Activity overload, so the component is applied at most once per
        // fragment instance.
        if (!injected) {
            injected = true;
            ((HomeFragmentAction) generatedComponent()).apply((HomeFragment) this);
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory from super to ViewModelFactories, whose result becomes the
        // factory for view models owned by this fragment.
        return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
    }
}

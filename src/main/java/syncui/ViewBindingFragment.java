/*
 * Connects a sync-screen fragment to Hilt. getContext and the layout inflater are wrapped in a
 * FragmentComponentManager context, injection runs once on the first attach, and the default
 * view-model factory comes from ViewModelFactories so Hilt-built view models can be obtained. The
 * component manager behind generatedComponent is created lazily and shared by all of these.
 */
package syncui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.selection.SelectionCallback;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ji.common.ui.BaseFragment;

/**
 * Hilt base of the sync screens: the fragment's context and its view models come from the app's
 * Hilt components, so a view model built with the drive client and the sync repository
 * (SyncViewModel) can be obtained. No field is injected.
 */
public abstract class ViewBindingFragment<VB extends ViewBinding> extends BaseFragment<VB>
        implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is made; while it is false, getContext
     * returns null once the fragment has no host context.
     */
    private boolean getContextFixDisabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Lets both onAttach overloads run on one attach without injecting twice.
     */
    private boolean injected;

    public ViewBindingFragment() {
        super();
    }

    public ViewBindingFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the fix is disabled, in which case the
        // wrapper made at attach is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps two threads from building two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initializeComponentContext() {
        // The wrapper is made only once, so later calls keep the first host's context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would still carry the old wrapper, so that
        // case fails here.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    private void injectOnce() {
        if (!injected) {
            injected = true;
            inject();
        }
    }

    /** Hands the fragment to its Hilt injector. */
    protected void inject() {
        ((SelectionCallback) generatedComponent()).injectMinimalFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context tied to its Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, which is passed along for view models that Hilt does not
        // construct.
        return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
    }
}

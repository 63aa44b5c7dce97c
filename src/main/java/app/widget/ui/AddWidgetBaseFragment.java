/*
 * Base class that gives AddWidgetFragment Hilt injection. The first attach wraps the host context
 * in a component context and creates the fragment component lazily; getContext, the layout
 * inflater and the default view model factory all go through that component. The injected flag
 * lets both onAttach overloads run while injection happens at most once.
 */
package app.widget.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;
import ji.common.ui.BaseFragment;

public abstract class AddWidgetBaseFragment<VM extends ViewBinding> extends BaseFragment<VM>
        implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is made; when false, getContext returns null
     * once the fragment has lost its base context.
     */
    public boolean contextAvailable;
    /**
     * Volatile and guarded by componentLock for double-checked creation, so concurrent callers
     * share one FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two threads that both saw null from creating
        // two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Only the first call creates the wrapper, so later attaches keep the original wrapped
        // context.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        boolean notYetWrapped = wrapper == null;
        // A second attach must come from the activity that the existing wrapper belongs to;
        // otherwise checkState throws with the message below.
        Preconditions.checkState(
                notYetWrapped || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (injected) {
            return;
        }

        injected = true;
        AddWidgetFragmentInjector injector = (AddWidgetFragmentInjector) generatedComponent();
        AddWidgetFragment fragment = (AddWidgetFragment) this;
        injector.injectAddWidgetFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component context wrapper rather than the
        // plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (injected) return;
        injected = true;
        AddWidgetFragmentInjector injector = (AddWidgetFragmentInjector) generatedComponent();
        AddWidgetFragment fragment = (AddWidgetFragment) this;
        injector.injectAddWidgetFragment();
    }

    public AddWidgetBaseFragment() {
    }

    public AddWidgetBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext()  {
        // Returns null only when there is no base context and contextAvailable is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed to ViewModelFactories.createFromFragment
        // together with this fragment.
        return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
    }


}

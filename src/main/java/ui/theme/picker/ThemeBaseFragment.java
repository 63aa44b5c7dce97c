package ui.theme.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotec.supernote.colornotes.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ji.common.ui.BaseFragment;

/**
 * Base fragment class for theme selection.
 *
 * @param <VM> The binding type for this fragment
 */
public abstract class ThemeBaseFragment<VM extends androidx.viewbinding.ViewBinding> extends BaseFragment<VM>
        implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * volatile so that the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps injection to once per
     * instance.
     */
    public boolean injected = false;

    /**
     * Creates a new ThemeBaseFragment with the theme selection layout.
     */
    public ThemeBaseFragment() {
        super(R.layout.fragment_theme);
    }

    /**
     * Returns the generated Hilt component for this fragment.
     *
     * @return The generated component
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the locked re-check stops two threads from each creating one.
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
     * Initializes the context wrapper if needed.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            // Created once and then reused. Later calls keep the first wrapper even if
            // super.getContext changes.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the context for this fragment, initializing it if needed.
     *
     * @return The context for this fragment
     */
    @Override
    public final Context getContext() {
        // With no base context, null is returned unless isHiltContext was recorded true. Otherwise
        // the cached wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Called when the fragment is attached to an activity.
     * Performs Hilt dependency injection if needed.
     *
     * @param activity The activity to which this fragment is being attached
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext so the condition sees any wrapper from an earlier attach. On
        // first attach it is null.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Set before injecting, so injection is tried at most once. Any subclass other than
        // ThemeFragment throws ClassCastException at the cast.
        if (!injected) {
            injected = true;
            ((ThemeFragmentInjector) generatedComponent()).inject((ThemeFragment) this);
        }
    }

    /**
     * Called when the fragment is attached to a context.
     * Performs Hilt dependency injection if needed.
     *
     * @param context The context to which this fragment is being attached
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ThemeFragmentInjector) generatedComponent()).inject((ThemeFragment) this);
        }
    }

    /**
     * Returns a layout inflater for this fragment's context.
     *
     * @param savedInstanceState The saved instance state bundle
     * @return The layout inflater for this fragment
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call. Nothing is cached here.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Creates a default ViewModel factory from the fragment.
     *
     * @return The default ViewModel factory for this fragment
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Each attach runs the same path through either onAttach overload. First k() builds the Hilt
 * context wrapper, once. Then the generated component, cast to SettingFragmentInjector, injects
 * the fragment, at most once per instance. getContext and the layout inflater expose that wrapped
 * context instead of the plain one. The component manager is created lazily under a lock. Both
 * injection paths cast this to SettingFragment, so that is the only subclass they can serve.
 */
package app.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ji.common.ui.BaseFragment;

/**
 * Base for {@link SettingFragment} that wraps its context and injects it on first attach.
 */
public abstract class HiltInjectedFragment<VM extends androidx.viewbinding.ViewBinding> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Built lazily by k() from super.getContext() and reused for the fragment's whole life; null
     * until the first attach or getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set in k() from the FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper even after the fragment's own context has gone null.
     */
    public boolean hasContext;

    /**
     * Volatile so the double-checked locking in generatedComponent never reads a half-built
     * manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads can run during one attach; this flag keeps injection to the first
     * one.
     */
    public boolean injected = false;

    public HiltInjectedFragment() {
        super();
    }

    public HiltInjectedFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final Context getContext() {
        // Returning null here avoids calling k() with a null base context when no wrapper may be
        // handed out.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        k();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void k() {
        if (contextWrapper == null) {
            // Created only once, so a later attach reuses the wrapper from the first;
            // onAttach(Activity) therefore checks that it still belongs to the same activity.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach (no wrapper yet) always passes; a later attach fails checkState if the
        // wrapper resolves to a different activity, as happens when a retained fragment is
        // reattached.
        boolean contextCheck = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                contextCheck,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        k();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException at attach if the subclass is not SettingFragment.
            SettingFragment fragment = (SettingFragment) this;
            ((SettingFragmentInjector) generatedComponent()).injectFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated by this fragment get the Hilt-wrapped context, matching what getContext
        // returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The super call runs first so super.getContext() is non-null by the time k() builds the
        // wrapper from it.
        super.onAttach(context);
        k();
        if (!injected) {
            injected = true;
            SettingFragment fragment = (SettingFragment) this;
            ((SettingFragmentInjector) generatedComponent()).injectFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Let Hilt wrap the default factory
        return ViewModelFactories.createFromFragment(this, defaultFactory);
    }
}

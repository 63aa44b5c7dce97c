/*
 * Hilt-enabled base for view-binding fragments. It lazily creates a FragmentComponentManager,
 * wraps the fragment's context so Hilt can resolve dependencies through it, and injects on the
 * first attach. Both onAttach overloads set up the wrapper and then call bind on the generated
 * component, guarded by injected, casting this to DorteTorFragment. getContext,
 * onGetLayoutInflater and the default ViewModel factory all route through Hilt's wrappers, so
 * inflated views and view models see the wrapped context.
 */
package app.dortetor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import com.zalnotec.supernote.colornotes.ui.feature.dortetor.DorteTorFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.viewmodel.ViewModelFactories;
import ji.common.ui.BaseFragment;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;

/** Base fragment class with Hilt support added to {@link BaseFragment}. */
public abstract class HiltFragment<VM extends ViewBinding> extends BaseFragment<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Lock for the double-checked creation of componentManager in generatedComponent.
   */
  public final Object componentLock = new Object();

  // Should be volatile as per double-check idiom.
  public volatile FragmentComponentManager componentManager;

  /**
   * Set from FragmentGetContextFix. When true, getContext returns the wrapper even after the base
   * context is gone.
   */
  public boolean disableGetContextFix;
  public FragmentContextWrapper contextWrapper;
  /**
   * Makes bind run at most once per instance, even if both onAttach overloads are invoked.
   */
  public boolean injected = false;

  // ---------- Fragment lifecycle methods ----------

  public HiltFragment() {
  }

  public HiltFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // A repeated attach must come from the same Activity as the existing wrapper; a different
    // Activity fails this check with IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentBinder) generatedComponent()).bind((DorteTorFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentBinder) generatedComponent()).bind((DorteTorFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so views it inflates get a context tied to this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null while the fragment has no base context, unless disableGetContextFix is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels from the default factory go through Hilt's factory, which wraps the base one.
    return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
  }

  // Wraps the base context once so that Hilt can resolve dependencies from it.
  public final void initContextWrapper() {
    // The wrapper is created once and kept for later attaches, which is why onAttach(Activity)
    // checks that the Activity is unchanged.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unsynchronized check skips locking once the manager exists; the second check inside the
    // lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}

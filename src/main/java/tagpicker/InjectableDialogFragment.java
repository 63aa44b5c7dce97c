/*
 * Base dialog for the tag picker that plugs into Hilt: it lazily builds a fragment component,
 * wraps the fragment's context and layout inflater so dependencies resolve through that component,
 * and runs member injection on first attach. Both onAttach overloads call inject() to create the
 * context wrapper and then, guarded by the injected flag, ask the generated component to inject.
 * getContext hands out the wrapper rather than the raw host context.
 */
package tagpicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import ui.dialog.CallbackDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.viewmodel.ViewModelFactories;

public abstract class InjectableDialogFragment<CallBack> extends CallbackDialog<CallBack> implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean useAppContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableDialogFragment() {
    super(R.layout.dialog_select_tag);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked first check see a fully built
    // manager, and the lock ensures only one manager is created when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void inject() {
    // Runs once; later calls keep the first wrapper and the flag read from the host context at
    // that time.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // useAppContext is only set after the wrapper exists, so when it is true the existing wrapper
    // is returned even once the host context is gone.
    if (super.getContext() == null && !useAppContext) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFromFragment(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextBelongsToThisFragment = contextWrapper;
    // Rejects attaching to a different activity, because the existing wrapper was built around the
    // first one.
    Preconditions.checkState(
        contextBelongsToThisFragment == null
            || FragmentComponentManager.findActivity(contextBelongsToThisFragment) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    inject();
    // The flag limits injection to the first attach, even when both overloads or repeated attaches
    // occur.
    if (!injected) {
      injected = true;
      Injectable injectable = ((Injectable) generatedComponent());
      SelectTagFragment selectTagFragment = (SelectTagFragment) this;
      injectable.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      Injectable injectable = ((Injectable) generatedComponent());
      SelectTagFragment selectTagFragment = (SelectTagFragment) this;
      injectable.injectFragment();
    }
  }
}

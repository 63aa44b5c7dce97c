/*
 * Supplies a dialog fragment with a Hilt component built on first request, a wrapped context and a
 * Hilt-aware view model factory. getContext and both onAttach overloads call ensureContextWrapper,
 * which creates the wrapper from the base context on first use and reuses it after that. On
 * attach, the generated component is cast to ReadyCallback and onReady is called. The injected
 * flag is the shared state that limits that call to one run per instance.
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
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagPickerDialog;
import ui.dialog.CallbackDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/** Hilt base of {@link TagPickerDialog}: wraps the context and injects once on first attach. */
public abstract class BaseContextFragment<CallBack> extends CallbackDialog<CallBack>
    implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextReady;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public BaseContextFragment() {
    // Every instance inflates R.layout.dialog_filter_tag through CallbackDialog.
    super(R.layout.dialog_filter_tag);
  }

  public final void ensureContextWrapper() {
    // The wrapper stays bound to the first base context seen. contextReady only becomes true here,
    // after the wrapper exists.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper)
          FragmentComponentManager.createContextWrapper(context, this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only while there is no base context and contextReady is false. If
    // contextReady is true, the wrapper already exists, so the call below never wraps a null
    // context.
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
    // A wrapper left over from an earlier attach must belong to this same activity, otherwise the
    // check fails with the message below.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();

    // The flag is set before onReady so injection runs once, even though both onAttach overloads
    // reach this block.
    if (!injected) {
      injected = true;
      ReadyCallback callback = (ReadyCallback) generatedComponent();
      // The cast requires this instance to be a TagPickerDialog; any other subclass throws
      // ClassCastException here.
      TagPickerDialog dialog = (TagPickerDialog) this;
      callback.onReady();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so views inflated for this dialog receive the Hilt-aware context.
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
    // In androidx, Fragment.onAttach(Context) also calls onAttach(Activity) when the host is an
    // activity, so injection has usually already happened and the check below skips it.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ReadyCallback callback = (ReadyCallback) generatedComponent();
      TagPickerDialog dialog = (TagPickerDialog) this;
      callback.onReady();
    }
  }
}

package tagpicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import component.GeneratedComponentHolder;

import http.util.HttpSupport;

import ui.dialog.CallbackDialog;

import util.ContextUtils;

import app.viewmodel.ViewModelFactories;

/**
 * onAttach casts this to SelectTagFragment, so a subclass of any other type fails there.
 */
public abstract class InjectableDialogFragment<CallBack> extends CallbackDialog<CallBack> implements GeneratedComponentHolder {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean useAppContext;

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableDialogFragment() {
    super(R.layout.dialog_select_tag);
  }

  @Override
  public final Object getComponent() {
    // Double-checked creation: volatile makes a fully built instance visible to other threads, and
    // the lock keeps it to one instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.a();
  }

  public final void inject() {
    // The wrapper is built once, from the first context seen; later calls keep it.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(
          super.getContext(), this);
      useAppContext = ContextUtils.shouldKeepContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context yet, null is returned unless an earlier inject set useAppContext.
    if (super.getContext() == null && !useAppContext) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  public final d0.b_2 getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFromFragment(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper contextBelongsToThisFragment = contextWrapper;
    // A wrapper already built for another activity cannot be reused, so reattaching to a different
    // activity fails here.
    HttpSupport.checkState(
        contextBelongsToThisFragment == null
            || f_2.c(contextBelongsToThisFragment) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    inject();
    // Both onAttach overloads can run for one attach; the flag makes injection run only once.
    if (!injected) {
      injected = true;
      Injectable injectable = ((Injectable) getComponent());
      SelectTagFragment selectTagFragment = (SelectTagFragment) this;
      injectable.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped for it.
    return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      Injectable injectable = ((Injectable) getComponent());
      SelectTagFragment selectTagFragment = (SelectTagFragment) this;
      injectable.injectFragment();
    }
  }
}

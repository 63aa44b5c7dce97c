/*
 * Hilt base fragment that builds its component manager lazily, wraps the fragment's context so
 * injection resolves against it, and injects the fragment once on first attach. onAttach creates
 * the context wrapper before injecting, and getContext returns that wrapper instead of the raw
 * host context. The injection step casts the component to ArchiveFragmentBinder and this to
 * ArchiveFragment, so a subclass other than ArchiveFragment throws ClassCastException on attach.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactories;

import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import ji.common.ui.BaseFragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<VM extends ViewBinding> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
   /**
    * Set from FragmentGetContextFix; when it is true, getContext keeps returning the wrapper after
    * the host context becomes null.
    */
   public boolean contextInitialized;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public BaseHiltFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public BaseHiltFragment(int layoutId) {
      super(layoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the unlocked check see a manager built on
      // another thread, and the lock ensures only one is created.
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when the host context is gone and the fix flag was not set.
      if(super.getContext() == null && !this.contextInitialized) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createFromFragment(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is rebuilt over a Hilt context wrapper, so views inflated by this fragment
      // can be injected from its component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initContext() {
      // Built once; later attaches reuse the same wrapper, which is why onAttach checks that it
      // still points at the same activity.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper)
                 FragmentComponentManager.createContextWrapper(context, this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A wrapper whose activity differs from the new one means the fragment was kept across
      // activities, and the precondition below throws in that case.
      if(this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      // The injected flag stops a second injection when both onAttach overloads run for the same
      // attach.
      if(!this.injected) {
         this.injected = true;
         ((ArchiveFragmentBinder)this.generatedComponent()).bindFragment((ArchiveFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if(!this.injected) {
         this.injected = true;
         ((ArchiveFragmentBinder)this.generatedComponent()).bindFragment((ArchiveFragment)this);
      }

   }
}

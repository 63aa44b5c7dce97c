/*
 * Lazily builds one ActivityComponentManager per activity and routes the default ViewModel factory
 * through ViewModelFactories.createFromActivity, wrapping the superclass factory;
 * CheckListInjector, registered in the constructor, performs the injection.
 */
package app.widget;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseBindingActivity;

import androidx.viewbinding.ViewBinding;

import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt component holder for the checklist widget screen; injects once the context is available.
 */
public abstract class CheckListActivityBase<VM extends ViewBinding> extends BaseBindingActivity<VM> implements GeneratedComponentManager<Object> {
    public final Object componentLock;
    public volatile ActivityComponentManager component;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the lock stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public CheckListActivityBase() {
        this.componentLock = new Object();
        // The lock is created before the listener is registered, so it exists by the time
        // injection calls generatedComponent.
        addOnContextAvailableListener(new CheckListInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFromActivity(this, super.getDefaultViewModelProviderFactory());
    }
}

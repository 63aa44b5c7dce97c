package synchelp;

import androidx.viewbinding.ViewBinding;

import app.dialog.DialogCallback;
import syncui.ViewBindingFragment;

/**
 * Hilt base of the sync help screen: as the sync screen's base, with the help screen's injector.
 */
public abstract class BaseListFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> {

    public BaseListFragment() {
        super();
    }

    public BaseListFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void inject() {
        ((DialogCallback) generatedComponent()).injectUnboundFragment();
    }
}

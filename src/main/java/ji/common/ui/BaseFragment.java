package ji.common.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import app.dialog.ProgressDialogFragment;

/**
 * Fragment base for the screens. The layout given to the constructor is inflated by Fragment;
 * once the view exists, the binding hook builds {@link #binding} from it and the init hook sets the
 * screen up.
 * <p>
 * Subclasses override one binding hook (createBinding, bindView, bindViews or createViewBinding)
 * and one init hook (setupViews, setupView, initViews or onViewReady).
 * <p>
 * The screens extend their bases as raw types, so the view-model getters live in the non-generic
 * {@link ViewModelFragment}, where a raw subtype keeps their generic return type.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends ViewModelFragment {

    public VB binding;

    /** The progress dialog the screen shows while work runs, if any. */
    public ProgressDialogFragment progressDialog;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    public VB createBinding() {
        return null;
    }

    public VB bindView() {
        return null;
    }

    public VB bindViews() {
        return null;
    }

    public VB createViewBinding() {
        return null;
    }

    public void setupViews() {
    }

    public void setupView() {
    }

    public void initViews() {
    }

    public void onViewReady() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VB created = createBinding();
        if (created == null) created = bindView();
        if (created == null) created = bindViews();
        if (created == null) created = createViewBinding();
        binding = created;
        setupViews();
        setupView();
        initViews();
        onViewReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void navigate(int destinationId) {
        NavHostFragment.findNavController(this).navigate(destinationId);
    }

    public final void navigate(int destinationId, Bundle args) {
        NavHostFragment.findNavController(this).navigate(destinationId, args);
    }

    /** The same as {@link #navigate(int, Bundle)}. */
    public final void navigateWithArgs(int destinationId, Bundle args) {
        navigate(destinationId, args);
    }

    /** The same as {@link #navigate(int)}. */
    public final void navigateTo(int destinationId) {
        navigate(destinationId);
    }

    /** Goes up from this screen, to the one that opened it. */
    public final void navigateUp() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /** Leaves this screen by popping it off the back stack. */
    public final void popBackStack() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    /** The same as {@link #popBackStack()}. */
    public final void navigateBack() {
        popBackStack();
    }

    /** The same as {@link #popBackStack()}. */
    public final void goBack() {
        popBackStack();
    }

    /** The same as {@link #popBackStack()}. */
    public final void close() {
        popBackStack();
    }
}

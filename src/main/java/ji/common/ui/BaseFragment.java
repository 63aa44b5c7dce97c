package ji.common.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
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
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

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

    /** Called with each BaseViewModel this fragment obtains, to observe its shared streams. */
    public void observeViewModel(BaseViewModel viewModel) {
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
    }

    /** The fragment-scoped view model of the class; a BaseViewModel is passed to observeViewModel. */
    public final <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        T viewModel = new ViewModelProvider(this).get(modelClass);
        if (viewModel instanceof BaseViewModel) {
            observeViewModel((BaseViewModel) viewModel);
        }
        return viewModel;
    }

    /** The same as {@link #obtainViewModel(Class)}. */
    public final <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return obtainViewModel(modelClass);
    }

    /** The same as {@link #obtainViewModel(Class)}. */
    public final <T extends ViewModel> T provide(Class<T> modelClass) {
        return obtainViewModel(modelClass);
    }

    /** Observes for as long as the fragment's view exists. */
    public final <T> void observe(LiveData<T> liveData, Observer<? super T> observer) {
        liveData.observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Observes for as long as the view exists, one shot at a time: each non-null value reaches the
     * observer once and is then cleared, so a recreated view does not get it again.
     */
    public final <T> void observeSingle(MutableLiveData<T> liveData, Observer<? super T> observer) {
        liveData.observe(getViewLifecycleOwner(), value -> {
            if (value != null) {
                observer.onChanged(value);
                liveData.setValue(null);
            }
        });
    }

    /** The same as {@link #observeSingle(MutableLiveData, Observer)}. */
    public final <T> void observeEvent(MutableLiveData<T> liveData, Observer<? super T> observer) {
        observeSingle(liveData, observer);
    }

    public final void navigate(int destinationId) {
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

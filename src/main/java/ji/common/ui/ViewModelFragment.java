package ji.common.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The view-model and observing part of {@link BaseFragment}, in a class without type parameters:
 * screens extend their generic bases as raw types, and a raw type erases the generic methods
 * declared in it, but not those it inherits from a non-generic superclass.
 */
public abstract class ViewModelFragment extends Fragment {

    public ViewModelFragment() {
        super();
    }

    public ViewModelFragment(int layoutId) {
        super(layoutId);
    }

    /** Called with each BaseViewModel this fragment obtains, to observe its shared streams. */
    public void observeViewModel(BaseViewModel viewModel) {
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
}

package synchelp;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.ui.delegate.HelpDelegate;
import ji.common.ui.BaseViewModel;

/** The sync help screen's questions and answers, one row each. */
public final class HelpViewModel extends BaseViewModel {

    public final MutableLiveData<List<HelpDelegate>> helpItems = new MutableLiveData<>();
}

package app.dialog;

import android.os.Bundle;

import androidx.appcompat.app.e_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;

import event.LiveEvent;
import viewmodel.BaseViewModel;

public abstract class BaseBindingActivity<VM extends BaseViewModel> extends e_2 {
    public VM binding;

    public abstract VM createBinding();

    public abstract void initViews();

    public void onPreCreate() {
    }

    public final <T> void observeSingle(r_2<T> liveData, s_2<? super T> observer) {
        // The cast requires liveData to be a LiveEvent; any other type throws ClassCastException
        // here.
        liveData.e(this, new EventObserver((LiveEvent) liveData, observer));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs before createBinding, so subclasses can prepare state before the content view
        // exists.
        onPreCreate();
        VM createdBinding = createBinding();
        // The binding is stored before initViews, so initViews can use it.
        this.binding = createdBinding;
        setContentView(createdBinding.getRoot());
        initViews();
    }
}

/*
 * Base activity whose fixed onCreate runs onPreCreate, builds the view binding, stores it in
 * binding, shows its root view and then calls initViews. Subclasses can therefore use binding
 * inside initViews, but it is not yet set during onPreCreate.
 */
package app.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.base.LiveEvent;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingActivity<VM extends ViewBinding> extends AppCompatActivity {
    public VM binding;

    public abstract VM createBinding();

    public abstract void initViews();

    public void onPreCreate() {
    }

    /**
     * liveData must really be a LiveEvent, or the cast throws.
     */
    public final <T> void observeSingle(MutableLiveData<T> liveData, Observer<? super T> observer) {
        liveData.observe(this, new EventObserver((LiveEvent) liveData, observer));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onPreCreate();
        VM createdBinding = createBinding();
        this.binding = createdBinding;
        setContentView(createdBinding.getRoot());
        initViews();
    }
}

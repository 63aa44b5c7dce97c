package app.addnote;

import android.os.Bundle;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import model.Todo;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

public final class LoadTodoTask extends BaseUseCase {

    public final AddViewModel viewModel;

    public final Bundle bundle;

    public LoadTodoTask(AddViewModel addViewModel, BaseUseCase.Options options, Bundle bundle) {
        super(options);
        this.viewModel = addViewModel;
        this.bundle = bundle;
    }

    @Override
    public final Single<Todo> createFlow() {
        Bundle extras = this.bundle;
        GeneratedTodoCallable callable = new GeneratedTodoCallable(this, extras, 0);
        return new SingleFromCallable<>(callable);
    }

    @Override
    public final void onResult(Object result) {
        Todo todo = (Todo) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.noteLiveData.setValue(todo);
    }
}

package app.addnote;

import android.os.Bundle;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import model.Todo;
import operators.CallableSource;
import reactive.AsyncSource;
import task.BaseTask;

public final class LoadTodoTask extends BaseTask {

    public final AddViewModel viewModel;

    public final Bundle bundle;

    /**
     * viewModel and bundle are assigned before super(options), so both hold their values during
     * the BaseTask constructor.
     */
    public LoadTodoTask(AddViewModel addViewModel, BaseTask.Options options, Bundle bundle) {
        this.viewModel = addViewModel;
        this.bundle = bundle;
        super(options);
    }

    @Override
    public final AsyncSource<Todo> createFlow() {
        Bundle extras = this.bundle;
        GeneratedTodoCallable callable = new GeneratedTodoCallable(this, extras, 0);
        return new CallableSource<>(callable);
    }

    @Override
    public final void onResult(Object result) {
        Todo todo = (Todo) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.noteLiveData.k(todo);
    }
}

package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import model.Todo;
import operators.CallableSource;
import reactive.AsyncSource;
import task.BaseTask;

public final class CheckTodoTask extends BaseTask {
    public final AddViewModel viewModel;
    public final Todo todo;
    public final boolean checked;

    public CheckTodoTask(AddViewModel addViewModel, Todo todo, boolean checked) {
        this.viewModel = addViewModel;
        this.todo = todo;
        this.checked = checked;
        // Fields are set before super(), so they hold their values while the BaseTask constructor
        // runs.
        super();
    }

    @Override
    public final AsyncSource<Todo> createFlow() {
        Todo todo = this.todo;
        boolean checked = this.checked;
        PersistTodoCallable persistTodoCallable = new PersistTodoCallable(this, todo, checked);
        return new CallableSource<>(persistTodoCallable);
    }

    @Override
    public final void onResult(Object result) {
        Todo todo = (Todo) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.noteLiveData.k(todo);
    }
}

package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.List;

import model.TodoItem;
import operators.CallableSource;
import reactive.AsyncSource;
import task.BaseTask;

public final class SaveTodoTask extends BaseTask {

    public final TodoItem todo;

    public final List tags;

    public final AddViewModel viewModel;

    public SaveTodoTask(AddViewModel addViewModel, BaseTask.Options options, List list, TodoItem todo) {
        this.viewModel = addViewModel;
        this.tags = list;
        this.todo = todo;
        // Fields are assigned before super(options), so they hold their values while the BaseTask
        // constructor runs.
        super(options);
    }

    @Override
    public final AsyncSource<Boolean> createFlow() {
        List list = this.tags;
        TodoItem todo = this.todo;
        SaveTodoCallable callable = new SaveTodoCallable(this, list, todo);
        return new CallableSource<>(callable);
    }

    /**
     * result is the Boolean from SaveTodoCallable, whether unchecked items remain, and it is
     * passed on to checkEvent.
     */
    @Override
    public final void onResult(Object result) {
        Boolean bool = (Boolean) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.checkEvent.k(bool);
    }
}

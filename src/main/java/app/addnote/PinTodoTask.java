package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import model.Todo;
import operators.CallableSource;
import reactive.AsyncSource;
import task.BaseTask;

/**
 * Stores the pin flag that the menu already flipped in memory; it runs with default Options and
 * ignores the result.
 */
public final class PinTodoTask extends BaseTask {
    public final AddViewModel viewModel;
    public final Todo todo;

    public PinTodoTask(AddViewModel addViewModel, Todo todo) {
        this.viewModel = addViewModel;
        this.todo = todo;
        super();
    }

    @Override
    public final AsyncSource<Todo> createFlow() {
        Todo todo = this.todo;
        TodoUpdateCallable callable = new TodoUpdateCallable(this, todo, 0);
        return new CallableSource<>(callable);
    }

    @Override
    public final void onResult(Object result) {
    }
}

package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.concurrent.Callable;

import model.Todo;

public final class DeleteTodoCallable implements Callable {
    public final AddViewModel.DeleteTask owner;
    public final Todo todo;

    public DeleteTodoCallable(AddViewModel.DeleteTask deleteTask, Todo todo) {
        this.owner = deleteTask;
        this.todo = todo;
    }

    @Override
    public final Object call() {
        AddViewModel.DeleteTask task = this.owner;
        Todo todo = this.todo;
        task.viewModel.noteRepository.deleteTodo(todo);
        // Returns TRUE once deleteTodo returns; an exception from it reaches the caller instead.
        return Boolean.TRUE;
    }
}

/*
 * Background step of AddViewModel.DeleteTask that deletes one note through the view model's
 * noteRepository.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.concurrent.Callable;

import app.model.NoteBundle;

public final class DeleteTodoCallable implements Callable {
    public final AddViewModel.DeleteTask owner;
    public final NoteBundle todo;

    public DeleteTodoCallable(AddViewModel.DeleteTask deleteTask, NoteBundle todo) {
        this.owner = deleteTask;
        this.todo = todo;
    }

    @Override
    public final Object call() {
        AddViewModel.DeleteTask task = this.owner;
        NoteBundle todo = this.todo;
        task.viewModel.noteRepository.deleteTodo(todo);
        // Returns TRUE whenever deleteTodo returns without throwing.
        return Boolean.TRUE;
    }
}

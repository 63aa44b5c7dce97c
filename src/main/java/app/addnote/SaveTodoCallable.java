package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.List;
import java.util.concurrent.Callable;

import app.sync.SyncManager;
import app.model.NoteBundle;
import app.model.CheckItem;
import widget.util.WidgetUpdater;

public final class SaveTodoCallable implements Callable {

    public final SaveTodoTask owner;

    public final List tags;

    public final CheckItem todo;

    public SaveTodoCallable(SaveTodoTask saveTodoTask, List list, CheckItem todoItem) {
        this.owner = saveTodoTask;
        this.tags = list;
        this.todo = todoItem;
    }

    @Override
    public final Object call() {
        SaveTodoTask saveTodoTask = owner;
        List list = this.tags;
        CheckItem todoItem = this.todo;

        // The flag comes from the list passed in, not from the database, and is worked out before
        // any write.
        boolean hasUncheckedItems = saveTodoTask.viewModel.hasUncheckedItems(list);
        AddViewModel addViewModel = saveTodoTask.viewModel;
        // When isEditing is set, nothing is written or pushed to the widget, but the unchecked
        // flag is still returned.
        if (!addViewModel.isEditing) {
            SyncManager syncManager = addViewModel.noteRepository;
            syncManager.database.todoDao().insertCheckItem(todoItem);
            // The note is read back after the insert, so the widget receives the stored state
            // including this item.
            NoteBundle savedTodo = syncManager.database.todoDao().findById(todoItem.getTodoId());
            WidgetUpdater.updateNoteWidget(savedTodo.getContent().getWidgetId(), savedTodo);
        }
        return hasUncheckedItems;
    }
}

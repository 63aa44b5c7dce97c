/*
 * Serves as a callable shared by two use cases, with kind choosing both the branch and the type
 * that task is cast to. Kind 0 updates the view model's current note in the repository and returns
 * whether there was one. Any other value returns the widgets from WidgetViewModel.loadWidgets.
 */
package app.addnote;

import app.model.NoteBundle;
import app.usecase.BaseUseCase;
import app.widget.ReloadWidgetsTask;
import com.zalnotec.supernote.colornotes.wd.WidgetViewModel;

import java.util.concurrent.Callable;

public final class DataSaveCallable implements Callable {
    public final int kind;
    public final BaseUseCase task;

    public DataSaveCallable(BaseUseCase task, int i) {
        this.kind = i;
        this.task = task;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                CheckResultTask checkResultTask = (CheckResultTask) this.task;
                NoteBundle noteBundle = checkResultTask.viewModel.noteLiveData.getValue();
                Boolean result;
                if (noteBundle == null) {
                    // An empty noteLiveData yields false without touching the repository.
                    result = Boolean.FALSE;
                } else {
                    checkResultTask.viewModel.noteRepository.updateNote(noteBundle, true);
                    result = Boolean.TRUE;
                }
                return result;
            }
            default:
                return WidgetViewModel.loadWidgets(((ReloadWidgetsTask) this.task).viewModel);
        }
    }
}

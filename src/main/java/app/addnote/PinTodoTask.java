package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import app.model.NoteBundle;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

/**
 * Stores the pin flag that the menu already flipped in memory; it runs with default Options and
 * ignores the result.
 */
public final class PinTodoTask extends BaseUseCase {
    public final AddViewModel viewModel;
    public final NoteBundle todo;

    public PinTodoTask(AddViewModel addViewModel, NoteBundle todo) {
        this.viewModel = addViewModel;
        this.todo = todo;
    }

    @Override
    public final Single<NoteBundle> createFlow() {
        NoteBundle todo = this.todo;
        TodoUpdateCallable callable = new TodoUpdateCallable(this, todo, 0);
        return new SingleFromCallable<>(callable);
    }

    @Override
    public final void onResult(Object result) {
    }
}

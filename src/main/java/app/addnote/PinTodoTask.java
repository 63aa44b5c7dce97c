package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import model.Todo;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

/**
 * Stores the pin flag that the menu already flipped in memory; it runs with default Options and
 * ignores the result.
 */
public final class PinTodoTask extends BaseUseCase {
    public final AddViewModel viewModel;
    public final Todo todo;

    public PinTodoTask(AddViewModel addViewModel, Todo todo) {
        this.viewModel = addViewModel;
        this.todo = todo;
    }

    @Override
    public final Single<Todo> createFlow() {
        Todo todo = this.todo;
        TodoUpdateCallable callable = new TodoUpdateCallable(this, todo, 0);
        return new SingleFromCallable<>(callable);
    }

    @Override
    public final void onResult(Object result) {
    }
}

package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import model.Todo;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

public final class CheckTodoTask extends BaseUseCase {
    public final AddViewModel viewModel;
    public final Todo todo;
    public final boolean checked;

    public CheckTodoTask(AddViewModel addViewModel, Todo todo, boolean checked) {
        this.viewModel = addViewModel;
        this.todo = todo;
        this.checked = checked;
    }

    @Override
    public final Single<Todo> createFlow() {
        Todo todo = this.todo;
        boolean checked = this.checked;
        PersistTodoCallable persistTodoCallable = new PersistTodoCallable(this, todo, checked);
        return new SingleFromCallable<>(persistTodoCallable);
    }

    @Override
    public final void onResult(Object result) {
        Todo todo = (Todo) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.noteLiveData.setValue(todo);
    }
}

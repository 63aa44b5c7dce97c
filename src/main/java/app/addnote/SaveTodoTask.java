package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.List;

import model.TodoItem;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

public final class SaveTodoTask extends BaseUseCase {

    public final TodoItem todo;

    public final List tags;

    public final AddViewModel viewModel;

    public SaveTodoTask(AddViewModel addViewModel, BaseUseCase.Options options, List list, TodoItem todo) {
        super(options);
        this.viewModel = addViewModel;
        this.tags = list;
        this.todo = todo;
    }

    @Override
    public final Single<Boolean> createFlow() {
        List list = this.tags;
        TodoItem todo = this.todo;
        SaveTodoCallable callable = new SaveTodoCallable(this, list, todo);
        return new SingleFromCallable<>(callable);
    }

    /**
     * result is the Boolean from SaveTodoCallable, whether unchecked items remain, and it is
     * passed on to checkEvent.
     */
    @Override
    public final void onResult(Object result) {
        Boolean bool = (Boolean) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.checkEvent.setValue(bool);
    }
}

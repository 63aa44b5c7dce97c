package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.List;

import app.model.CheckItem;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;
import app.usecase.BaseUseCase;

public final class SaveTodoTask extends BaseUseCase {

    public final CheckItem todo;

    public final List tags;

    public final AddViewModel viewModel;

    public SaveTodoTask(AddViewModel addViewModel, BaseUseCase.UseCaseOptions options, List list, CheckItem todo) {
        super(options);
        this.viewModel = addViewModel;
        this.tags = list;
        this.todo = todo;
    }

    @Override
    public final Single<Boolean> createFlow() {
        List list = this.tags;
        CheckItem todo = this.todo;
        SaveTodoCallable callable = new SaveTodoCallable(this, list, todo);
        return new SingleFromCallable<>(callable);
    }

    /**
     * result is the Boolean from SaveTodoCallable, whether unchecked items remain, and it is
     * passed on to deleteEvent, whose observer strikes the title through (or clears it).
     */
    @Override
    public final void onResult(Object result) {
        Boolean bool = (Boolean) result;
        AddViewModel addViewModel = this.viewModel;
        addViewModel.deleteEvent.setValue(bool);
    }
}

package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import model.Todo;
import operators.CallableSource;
import reactive.AsyncSource;
import task.BaseTask;

public final class TagUpdateTask extends BaseTask {
    public final AddViewModel viewModel;

    public TagUpdateTask(AddViewModel viewModel, BaseTask.Options options) {
        this.viewModel = viewModel;
        // viewModel is assigned before super(options) runs, so it already holds its value while
        // the BaseTask constructor executes.
        super(options);
    }

    @Override
    public final AsyncSource<Todo> createFlow() {
        CacheCallable callable = new CacheCallable(this, 0);
        return new CallableSource<>(callable);
    }

    /**
     * The flow's result is not used here.
     */
    @Override
    public final void onResult(Object result) {
    }
}

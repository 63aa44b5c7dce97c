/*
 * Runs CreateNoteCallable with the given title, content and check items and reports the outcome on
 * strikeEvent.
 */
package app.addnote;

import app.usecase.BaseUseCase;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.List;

public final class CreateNoteTask extends BaseUseCase {
    public final AddViewModel viewModel;
    public final String title;
    public final String content;
    public final List checkItems;

    public CreateNoteTask(AddViewModel addViewModel, String str, String str2, List list) {
        this.viewModel = addViewModel;
        this.title = str;
        this.content = str2;
        this.checkItems = list;
    }

    @Override
    public final io.reactivex.Single<Long> createFlow() {
        CreateNoteCallable callable = new CreateNoteCallable(this, this.title, this.content, this.checkItems);
        return io.reactivex.Single.fromCallable(callable);
    }

    @Override
    public final void onResult(Object o) {
        Long l = (Long) o;
        // Any id above 0 counts as success; e.g. 12 posts true, while 0 or a negative id posts
        // false.
        this.viewModel.strikeEvent.setValue(l > 0L);
    }
}

/*
 * Use case behind the add screen's text export. createSource builds a Single that turns the note
 * into text with NoteTextBuilder, then hands that text to PdfFileWriter under a timestamped file
 * name. onExported posts the resulting Uri to the view model's imageUriEvent.
 */
package app.addnote;

import android.content.Context;
import android.net.Uri;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import app.export.NoteTextBuilder;
import app.model.NoteBundle;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import app.support.PdfFileWriter;
import app.time.DateFormatter;
import app.usecase.BaseUseCase;

import java.util.Arrays;
import java.util.List;

public final class ExportSourceFactory extends BaseUseCase {
    public final AddViewModel viewModel;
    public final Context context;
    public final NoteBundle note;

    public ExportSourceFactory(AddViewModel viewModel, AddActivity context, NoteBundle note) {
        this.viewModel = viewModel;
        this.context = context;
        this.note = note;
    }

    @Override
    public final Single<Uri> createSource() {
        Context context = this.context;
        List list = Arrays.asList(note);
        // The timestamp in the name keeps exports made at different moments from sharing one file
        // name.
        String fileName = String.format("SuperNote_%s", DateFormatter.format(System.currentTimeMillis(), "yyMMdd_HHmmsss"));
        NoteTextBuilder textBuilder = new NoteTextBuilder(list);
        // Nothing runs yet: the text is only built once the returned Single is subscribed to.
        SingleFromCallable textSource = new SingleFromCallable<>(textBuilder);
        PdfFileWriter fileWriter = new PdfFileWriter(context, fileName, 1);
        // PdfFileWriter acts as the map function, so its result, the Uri, is what onExported
        // receives as data.
        return new SingleMap<>(textSource, fileWriter);
    }

    @Override
    public final void onError(Throwable throwable) {

    }

    @Override
    public final void onExported(Object data) {
        viewModel.imageUriEvent.setValue((Uri) data);
    }
}

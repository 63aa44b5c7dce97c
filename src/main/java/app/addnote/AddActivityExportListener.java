/*
 * Routes the export dialog's three choices for an AddActivity. PDF export goes through
 * ExportHelper with the note held in the view model. Text export runs as a use case on that view
 * model. External export shares the title, content and list items read straight from the screen.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import databinding.AddBinding;
import app.export.ExportHelper;
import app.model.NoteBundle;
import io.reactivex.disposables.Disposable;
import app.share.ShareHelper;

import java.util.Arrays;

public final class AddActivityExportListener implements ExportDialogFragment.ExportDialogListener {
    public final AddActivity activity;

    public AddActivityExportListener(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPdfExport() {
        AddViewModel viewModel = activity.viewModel;
        NoteBundle note = viewModel.noteLiveData.getValue();
        // Returns before exporting while the note LiveData holds no value yet.
        if (note == null) return;
        Disposable disposable = ExportHelper.exportPdf(activity, Arrays.asList(note), new ExportCallbackAdapter(viewModel));
        // Registering the subscription with the view model lets whatever clears those disposables
        // also cancel this export.
        viewModel.disposables.add(disposable);
    }

    @Override
    public final void onTxtExport() {
        AddViewModel viewModel = activity.viewModel;
        NoteBundle note = viewModel.noteLiveData.getValue();
        if (note == null) return;
        viewModel.execute(new ExportSourceFactory(viewModel, activity, note));
    }

    @Override
    public final void onExternalExport() {
        // Reads the text fields rather than the stored note, so the text on screen, edited or not,
        // is what gets shared.
        ShareHelper.share(activity, ((AddBinding) activity.binding).titleEditText.getText().toString(), ((AddBinding) activity.binding).contentEditText.getText().toString(), activity.adapter.items);
    }
}

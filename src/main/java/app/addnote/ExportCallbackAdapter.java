/*
 * Bridges ExportHelper's callback to AddViewModel: a successful export posts the file's Uri to
 * imageUriEvent. LiveData.setValue needs the main thread, so onSuccess must be called there.
 */
package app.addnote;

import android.net.Uri;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import app.export.ExportHelper;

public final class ExportCallbackAdapter implements ExportHelper.ExportCallback {

    public final AddViewModel viewModel;

    public ExportCallbackAdapter(AddViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Uri exportedUri) {
        viewModel.imageUriEvent.setValue(exportedUri);
    }

    @Override
    public final void onError() {

    }
}

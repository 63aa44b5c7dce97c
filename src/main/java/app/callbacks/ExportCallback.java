/*
 * Receives the result of ExportHelper.exportPdf for an ExportObserver and reports it through that
 * observer's view model. Both outcomes clear isExporting; success then publishes the exported Uri,
 * and failure publishes the failed message id.
 */
package app.callbacks;

import android.net.Uri;

import com.zalnotec.supernote.colornotes.R;

import app.export.ExportHelper;

public final class ExportCallback implements ExportHelper.ExportCallback {

    public final ExportObserver outer;

    public ExportCallback(ExportObserver exportObserver) {
        this.outer = exportObserver;
    }

    @Override
    public final void onSuccess(Uri uri) {
        this.outer.viewModel.isExporting.setValue(Boolean.FALSE);
        this.outer.viewModel.exportedUri.setValue(uri);
    }

    @Override
    public final void onError() {
        this.outer.viewModel.isExporting.setValue(Boolean.FALSE);
        this.outer.viewModel.messageId.setValue(Integer.valueOf(R.string.failed));
    }
}

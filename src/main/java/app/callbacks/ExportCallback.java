package app.callbacks;

import android.net.Uri;

import com.zalnotec.supernote.colornotes.R;

import app.export.ExportHelper;

public final class ExportCallback implements ExportHelper.Listener {

    public final ExportObserver outer;

    public ExportCallback(ExportObserver exportObserver) {
        this.outer = exportObserver;
    }

    @Override
    public final void onSuccess(Uri uri) {
        this.outer.viewModel.isExporting.k(Boolean.FALSE);
        this.outer.viewModel.exportedUri.k(uri);
    }

    @Override
    public final void onError() {
        this.outer.viewModel.isExporting.k(Boolean.FALSE);
        this.outer.viewModel.messageId.k(Integer.valueOf(R.string.failed));
    }
}

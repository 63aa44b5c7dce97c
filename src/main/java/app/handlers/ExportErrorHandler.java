package app.handlers;

import android.util.Log;

import app.export.ExportHelper;
import io.reactivex.functions.Consumer;

/**
 * Error consumer of the page-building step of a PDF export (ExportHelper.exportPdf): a page that
 * cannot be built ends the export, which is logged and reported to the export's callback.
 */
public final class ExportErrorHandler implements Consumer<Throwable> {
    public final ExportHelper.ExportCallback callback;

    public ExportErrorHandler(ExportHelper.ExportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("ExportHelper", "Building the PDF pages failed", error);
        if (callback != null) {
            callback.onError();
        }
    }
}

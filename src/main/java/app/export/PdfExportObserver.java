/*
 * Adapts PdfExporter's callbacks to an ExportCallback. When a PDF file is produced, it is saved to
 * MediaStore as fileName plus ".pdf", and the caller receives the resulting Uri or an error. Start
 * and finish events do nothing.
 */
package app.export;

import android.content.Context;
import android.net.Uri;

import app.error.PdfExportError;
import app.pdf.PdfExportCallback;
import app.pdf.output.PdfFile;

public final class PdfExportObserver extends PdfExportCallback {
    public final ExportHelper.ExportCallback callback;
    public final Context context;
    public final String fileName;

    public PdfExportObserver(Context context, ExportHelper.ExportCallback callback, String fileName) {
        this.callback = callback;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void onError(PdfExportError exception) {
        callback.onError();
    }

    @Override
    public void onStart() {}

    @Override
    public void onFinish() {}

    @Override
    public void onNext(PdfFile pdfFile) {
        String name = fileName + ".pdf";
        // saveFileToMediaStore returns null on any failure, and that null is reported as onError.
        Uri uri = ExportHelper.saveFileToMediaStore(context, name, "application/pdf", pdfFile.file);
        if (uri != null) {
            callback.onSuccess(uri);
        } else {
            callback.onError();
        }
    }
}

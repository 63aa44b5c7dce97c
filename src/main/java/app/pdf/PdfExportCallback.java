package app.pdf;

import app.error.PdfExportError;
import app.pdf.output.PdfFile;

/**
 * Hears how a PdfExporter run goes: onStart before the file is written, onNext with the written
 * file, onError when it fails, onFinish once the document is closed.
 * <p>
 * The exporter code reports under other names as well: onSuccess is onNext, onFailure and
 * onResult are onError. Those names are the two interfaces this class implements, so a
 * PdfExportCallback can be held as either.
 */
public abstract class PdfExportCallback implements callback.ExportCallback, app.callback.ExportCallback {

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onNext(PdfFile pdfFile);

    public abstract void onError(PdfExportError error);

    @Override
    public final void onSuccess(PdfFile pdfFile) {
        onNext(pdfFile);
    }

    @Override
    public final void onFailure(PdfExportError error) {
        onError(error);
    }

    @Override
    public final void onResult(PdfExportError error) {
        onError(error);
    }
}

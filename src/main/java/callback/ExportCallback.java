package callback;

import app.error.PdfExportError;
import app.pdf.output.PdfFile;

/**
 * The export callback of app.pdf.PdfExportCallback under the name PdfExporter and PdfOpenTask
 * use; PdfExportCallback is its one implementation.
 */
public interface ExportCallback {

    void onStart();

    void onFinish();

    /** The PDF file was written. */
    void onSuccess(PdfFile pdfFile);

    /** The export failed. */
    void onFailure(PdfExportError error);
}

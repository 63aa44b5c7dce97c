package app.callback;

import app.error.PdfExportError;

/**
 * The export callback of app.pdf.PdfExportCallback under the name CallbackDispatcher uses for a
 * failed write; PdfExportCallback is its one implementation.
 */
public interface ExportCallback {

    /** The export failed. */
    void onResult(PdfExportError error);
}

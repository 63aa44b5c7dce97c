package app.support;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import app.export.pdf.PdfExporter;

/**
 * Dexter could not run the storage permission request of a PDF export (for example, another
 * request was still open): the export is reported as failed.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final PdfExporter exporter;

    public PermissionErrorListener(PdfExporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public void onError(DexterError error) {
        exporter.notifyFailure();
    }
}

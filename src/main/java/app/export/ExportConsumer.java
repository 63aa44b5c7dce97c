/*
 * Receives the page views built for a PDF export, measures them and gives them to a PdfExporter.
 * The export starts at once if read and write storage permissions are already held; otherwise
 * Dexter requests them first. The exporter writes under a fixed temporary name. The user-facing
 * file name travels in PdfExportObserver, which takes the exporter's results and reports success
 * or failure to the ExportCallback.
 */
package app.export;

import android.content.Context;
import android.view.View;

import permission.PermissionRequest;
import app.error.PdfExportError;
import app.export.pdf.ExportPermissionListener;
import app.export.pdf.PdfExporter;
import app.pdf.PdfExportCallback;
import io.reactivex.functions.Consumer;
import app.support.PermissionErrorListener;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;

public final class ExportConsumer implements Consumer {
    public final Context context;

    public final ExportHelper.ExportCallback callback;

    public final String fileName;

    public ExportConsumer(Context context, ExportHelper.ExportCallback callback, String fileName) {
        this.context = context;
        this.callback = callback;
        this.fileName = fileName;
    }

    /**
     * The cast relies on the upstream Single emitting a List of views, as PdfPageBuilder produces.
     */
    @Override public void accept(Object o) {
        exportPdf(context, (List<View>) o, callback, fileName);
    }

    private void exportPdf(Context context, List<View> pages, ExportHelper.ExportCallback callback, String fileName) {
        PdfExporter pdfExporter = new PdfExporter();
        pdfExporter.context = context;
        PdfExportCallback previousCallback = pdfExporter.callback;
        // Pages are measured before export; a failure is reported to the exporter's current callback.
        ArrayList<View> pageViews = new ArrayList<>();
        boolean granted = false;
        try {
            // Null entries are skipped. If measuring throws, the loop stops: pages added before
            // the failure are still exported, and later ones are left out.
            for (View view : pages) {
                if (view != null) {
                    view.getRootView().measure(0, 0);
                    pageViews.add(view);
                }
            }
        } catch (Exception e) {
            if (previousCallback != null) {
                previousCallback.onError(new PdfExportError());
            }
        }
        pdfExporter.pageViews = pageViews;
        pdfExporter.fileName = "temp_export";
        pdfExporter.folderName = "Exported";
        pdfExporter.openAfterExport = false;
        // The observer is installed after the measuring step, so only results of the export itself
        // reach the caller's callback.
        pdfExporter.callback = new PdfExportObserver(context, callback, fileName);
        Context exporterContext = pdfExporter.context;
        // Both READ and WRITE permissions must be granted to skip the request. A missing context
        // goes to onContextMissing and leaves granted false.
        if (exporterContext == null) {
            pdfExporter.onContextMissing();
        } else if (PermissionRequest.isGranted(exporterContext, "android.permission.READ_EXTERNAL_STORAGE")
                && PermissionRequest.isGranted(exporterContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            granted = true;
        }
        if (granted) {
            pdfExporter.doExport();
        } else {
            // Dexter is given the permission listener and the error listener, both built around
            // the same exporter.
            Dexter.withContext(pdfExporter.context)
                    .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE")
                    .withListener(new ExportPermissionListener(pdfExporter))
                    .withErrorListener(new PermissionErrorListener(pdfExporter))
                    .check();
        }
    }
}

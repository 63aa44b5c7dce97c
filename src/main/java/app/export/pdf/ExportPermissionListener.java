/*
 * Receives the result of a multi-permission request and calls exportPdf on the given exporter only
 * when every requested permission was granted. Otherwise it returns without exporting.
 */
package app.export.pdf;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

// Runs the export once all requested permissions are granted
public final class ExportPermissionListener implements MultiplePermissionsListener {
  /**
   * Exporter shared with the caller. Its exportPdf is the only call this listener makes that has
   * an effect.
   */
  public final PdfExporter exporter;

    public ExportPermissionListener(PdfExporter exporter) {
        this.exporter = exporter;
    }

    @Override public void
    onPermissionsChecked(MultiplePermissionsReport permissionsReport) {
        for (PermissionDeniedResponse response : permissionsReport.getDeniedPermissionResponses()) {
            String name = response.getPermissionName();
            this.exporter.getClass();
        }
        for (PermissionGrantedResponse response2 : permissionsReport.getGrantedPermissionResponses()) {
            String name2 = response2.getPermissionName();
            this.exporter.getClass();
        }
        // All-or-nothing: a single denied permission in the report skips the export entirely, with
        // no failure reported to the exporter's callback.
        if (permissionsReport.areAllPermissionsGranted()) {
            // Take export actions when permission granted
            this.exporter.exportPdf();
            return;
        }
        this.exporter.getClass();
    }

    /**
     * Left empty, so no rationale is shown and the token is neither continued nor cancelled.
     */
    @Override
    public void
    onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
    }
}

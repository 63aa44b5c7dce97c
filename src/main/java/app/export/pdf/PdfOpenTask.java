/*
 * Used by PdfExporter as the completion action, so it runs on the main thread after the PDF file
 * is written. It reports success with the output file, then, if openAfterExport is set, opens the
 * file in a PDF viewer through a FileProvider content URI. Failures while opening go to the
 * callback as failures, after success has already been reported.
 */
package app.export.pdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import callback.ExportCallback;

import error.ExportError;

import result.ExportSuccess;

import java.io.File;

public final class PdfOpenTask implements io.reactivex.functions.Action {
  public final File outputFile;
  public final PdfExporter exporter;

  public PdfOpenTask(PdfExporter pdfExporter, PdfDocument pdfDocument, File outputFile) {
    this.exporter = pdfExporter;
    this.outputFile = outputFile;
  }

  @Override
  public final void run() {
    PdfExporter exporter = this.exporter;
    File outputFile = this.outputFile;
    int pageWidth = exporter.pageWidth;
    ExportCallback callback = exporter.callback;
    if (callback != null) {
      callback.onSuccess(new ExportSuccess(outputFile));
    }
    if (exporter.openAfterExport) {
      try {
        // Reopens from exporter.filePath rather than outputFile. Both come from the same path
        // built in exportPdf.
        File file = new File(exporter.filePath);
        if (file.exists()) {
          // Open the exported file in a PDF viewer
          Uri uri = FileProvider.getUriForFile(exporter.context, exporter.context.getPackageName() + ".xmlToPdf.provider", file);
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setDataAndType(uri, "application/pdf");
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          // The read grant lets the viewer app open the content URI without storage permission of
          // its own.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          try {
            exporter.context.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            ExportError exportError = new ExportError(e);
            ExportCallback failureCallback = exporter.callback;
            if (failureCallback != null) {
              failureCallback.onFailure(exportError);
            }
          }
        } else {
          TextUtils.isEmpty(exporter.storageDir);
          // A missing file after success was already reported leads to a generic failure as well.
          exporter.notifyFailure();
        }
      } catch (Exception e) {
        e.getMessage();
        exporter.notifyFailure();
      }
    }
  }
}

package action;

import android.graphics.pdf.PdfDocument;

import app.export.pdf.PdfExporter;
import callback.ExportCallback;
import io.reactivex.functions.Action;

/**
 * Runs when the write of an exported PDF ends, whether it worked or not: closes the document and
 * tells the exporter's callback that the export is over.
 */
public final class ExportDocumentAction implements Action {
  public final PdfExporter exporter;
  public final PdfDocument document;

  public ExportDocumentAction(PdfExporter exporter, PdfDocument document) {
    this.exporter = exporter;
    this.document = document;
  }

  @Override
  public void run() {
    document.close();
    ExportCallback callback = exporter.callback;
    if (callback != null) {
      callback.onFinish();
    }
  }
}

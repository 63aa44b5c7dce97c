/*
 * Rx action that writes a finished PdfDocument to the given file. PdfExporter runs it on the io
 * scheduler, and an IOException propagates to the Completable as its error.
 */
package app.export.pdf;

import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Write the PdfDocument to file
public final class PdfWriteTask implements io.reactivex.functions.Action {
  public final File outputFile;
  public final PdfDocument pdfDocument;

  public PdfWriteTask(PdfDocument pdfDocument, File outputFile) {
    this.pdfDocument = pdfDocument;
    this.outputFile = outputFile;
  }

  @Override
  public final void run() throws IOException {
    // Opening the stream creates or truncates the file, and try-with-resources closes it even when
    // writeTo throws.
    try (FileOutputStream out = new FileOutputStream(this.outputFile)) {
      this.pdfDocument.writeTo(out);
    }
  }
}

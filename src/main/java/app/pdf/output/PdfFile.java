package app.pdf.output;

import java.io.File;

/** A PDF file the exporter has written. */
public class PdfFile {

    public final File file;

    public PdfFile(File file) {
        this.file = file;
    }
}

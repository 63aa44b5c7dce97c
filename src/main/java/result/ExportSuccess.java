package result;

import java.io.File;

import app.pdf.output.PdfFile;

/** The same as {@link PdfFile}, under the name PdfOpenTask uses. */
public class ExportSuccess extends PdfFile {

    public ExportSuccess(File file) {
        super(file);
    }
}

package error;

import app.error.PdfExportError;

/** The same as {@link PdfExportError}, under the name the exporter uses. */
public class ExportError extends PdfExportError {

    public ExportError(int code) {
        super(code);
    }

    public ExportError(Throwable cause) {
        super(cause);
    }
}

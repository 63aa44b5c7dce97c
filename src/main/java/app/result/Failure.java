package app.result;

import app.error.PdfExportError;

/** The same as {@link PdfExportError}, under the name CallbackDispatcher uses. */
public class Failure extends PdfExportError {

    public Failure(Throwable cause) {
        super(cause);
    }
}

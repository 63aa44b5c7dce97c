package app.error;

/**
 * A failed PDF export: with the cause, or with a code (0 when the exporter has no context or no
 * storage folder).
 */
public class PdfExportError extends Exception {

    public final int code;

    public PdfExportError() {
        this(0);
    }

    public PdfExportError(int code) {
        super("PDF export failed (code " + code + ")");
        this.code = code;
    }

    public PdfExportError(Throwable cause) {
        super(cause);
        this.code = -1;
    }
}

package app.support;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.export.ExportHelper;
import io.reactivex.functions.Function;

/**
 * Writes an exported text to a file and saves it through MediaStore (Documents/&lt;app name&gt;/ on
 * Android 10 and later), giving the saved file's uri. Kind 1 is plain text: the file is
 * &lt;fileName&gt;.txt, text/plain. The temporary copy in the cache folder is deleted afterwards.
 */
public final class PdfFileWriter implements Function<String, Uri> {
    public static final int KIND_TEXT = 1;

    public final Context context;
    public final String fileName;
    public final int kind;

    public PdfFileWriter(Context context, String fileName, int kind) {
        if (kind != KIND_TEXT) {
            throw new IllegalArgumentException("No such kind: " + kind);
        }
        this.context = context;
        this.fileName = fileName;
        this.kind = kind;
    }

    /**
     * @throws IOException when the text cannot be written or MediaStore does not take the file
     */
    @Override
    public Uri apply(String text) throws IOException {
        String name = fileName + ".txt";
        File temp = new File(context.getCacheDir(), name);
        try {
            try (OutputStream out = new FileOutputStream(temp)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            Uri uri = ExportHelper.saveFileToMediaStore(context, name, "text/plain", temp);
            if (uri == null) {
                throw new IOException("Could not save " + name);
            }
            return uri;
        } finally {
            temp.delete();
        }
    }
}

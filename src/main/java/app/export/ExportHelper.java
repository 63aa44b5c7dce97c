/*
 * Runs the note-to-PDF export as an RxJava chain and saves produced files into shared storage
 * through MediaStore. exportPdf builds page views with PdfPageBuilder on the io scheduler and
 * delivers them on the main thread to ExportConsumer; errors go to ExportErrorHandler. The
 * finished PDF is stored by saveFileToMediaStore, which PdfExportObserver calls. ExportCallback is
 * the one channel through which callers learn the outcome.
 */
package app.export;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import app.handlers.ExportErrorHandler;
import app.model.NoteBundle;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import app.time.DateFormatter;
import com.google.common.io.Files;

import com.zalnotec.supernote.colornotes.R;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

public final class ExportHelper {
    public static Disposable exportPdf(Context context, List<NoteBundle> notes, final ExportCallback callback) {
        // The name is "SuperNote_" plus the current time in the given pattern. It is captured when
        // the export is requested, not when the file is written.
        final String fileName = String.format("SuperNote_%s", DateFormatter.format(System.currentTimeMillis(), "yyMMdd_HHmmsss"));
        // Pages are built in the background and exported on the main thread.
        PdfPageBuilder pageBuilder = new PdfPageBuilder(context, notes);
        SingleFromCallable callableTask = new SingleFromCallable<>(pageBuilder);
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // subscribeOn makes the page-building callable run on an io thread.
        SingleSubscribeOn subscribeOnTask = new SingleSubscribeOn<>(callableTask, scheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // observeOn moves the emitted page list to the main thread, where ExportConsumer measures
        // the views.
        Single source = new SingleObserveOn<>(subscribeOnTask, mainScheduler);
        ExportConsumer consumer = new ExportConsumer(context, callback, fileName);
        ExportErrorHandler errorHandler = new ExportErrorHandler(callback);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, errorHandler);
        source.subscribe(observer);
        // The observer is also the subscription. Disposing it stops the result or error from being
        // delivered.
        return observer;
    }

    /**
     * Copies a file into shared storage and returns its content Uri. Any failure returns null.
     */
    public static Uri saveFileToMediaStore(Context context, String name, String mimeType, File file) {
        String RELATIVE_SAVE_FOLDER = Environment.DIRECTORY_DOCUMENTS + "/" + context.getString(R.string.app_name) + "/";

        Uri uri;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            // A blank mimeType is derived from the file's extension. For "a.pdf",
            // substringAfterLast gives "pdf". A name with no dot gives "", and the MimeTypeMap
            // lookup can then return null.
            values.put(MediaStore.MediaColumns.MIME_TYPE, StringsKt.isBlank(mimeType)
                    ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringsKt.substringAfterLast(file.getName(), '.', ""))
                    : mimeType);
            // On Android Q and later, the file goes into the generic files collection under
            // Documents/<app name>/ via RELATIVE_PATH. Earlier versions insert into the images
            // collection and set a TITLE instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, RELATIVE_SAVE_FOLDER);
                uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            } else {
                values.put(MediaStore.Images.Media.TITLE, name);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            // A null Uri here, or a null stream below, is turned into an exception so the catch
            // maps it to a null return.
            if (uri == null) {
                throw new NullPointerException("error");
            }
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                throw new NullPointerException("Error insert media");
            }
            // The finally block closes the stream even when the copy throws.
            try {
                Files.copy(file, out);
            } finally {
                out.close();
            }
        } catch (Exception ignored) {
            uri = null;
        }
        return uri;
    }

    public interface ExportCallback {
        void onSuccess(Uri uri);

        void onError();
    }
}

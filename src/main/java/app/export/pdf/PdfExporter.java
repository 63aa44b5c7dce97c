/*
 * Renders a list of views into a PdfDocument, one page per view, each page sized to its view's
 * measured size. It then writes the document under a folder in app storage on an I/O thread, and
 * reports start, success or failure through the callback. exportPdf draws synchronously on the
 * caller's thread, resolves storageDir and builds filePath. It then hands the file write to
 * PdfWriteTask and the success step to PdfOpenTask through an Rx Completable, whose subscription
 * is kept in exportJob. It reads context, pageViews, fileName, folderName and callback, which are
 * set on the instance beforehand.
 */
package app.export.pdf;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import action.ExportDocumentAction;

import app.pdf.PdfExportCallback;
import app.ui.callbacks.CallbackDispatcher;

import callback.ExportCallback;

import error.ExportError;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class PdfExporter {
  public Context context;

  public int pageWidth = 0;

  public int pageHeight = 0;

  /**
   * Each view becomes one page, numbered from 1 in list order.
   */
  public ArrayList<View> pageViews = new ArrayList<>();
  public String fileName;
  public String folderName;
  /**
   * Subscription of the running export. A new export disposes it first if it is still active.
   */
  public Disposable exportJob;
  /**
   * Read by PdfOpenTask after a successful write to decide whether to launch a viewer.
   */
  public boolean openAfterExport = true;
  public String storageDir;
  public String filePath;
  public PdfExportCallback callback;

  public final void exportPdf() {
    try {
      if (this.context != null) {
        PdfDocument pdfDocument = new PdfDocument();
        if (this.pageViews != null) {
          this.pageViews.size();
        }
        int i = 0;
        while (i < this.pageViews.size()) {
          View viewAt = this.pageViews.get(i);
          // Measuring with spec 0 (UNSPECIFIED) lets the view report its natural size, which
          // becomes the page size. For example, a view that wants 600x900 gives a 600x900 page.
          viewAt.measure(0, 0);
          this.pageHeight = viewAt.getMeasuredHeight();
          this.pageWidth = viewAt.getMeasuredWidth();
          // Re-measures with EXACTLY specs (1073741824) at that size, so the layout below matches
          // the page dimensions.
          viewAt.measure(View.MeasureSpec.makeMeasureSpec(this.pageWidth, 1073741824),
              View.MeasureSpec.makeMeasureSpec(this.pageHeight, 1073741824));
          PdfDocument.Page page = pdfDocument.startPage(
              new PdfDocument.PageInfo.Builder(this.pageWidth, this.pageHeight, i + 1).create());
          // Lays the view out at the origin so drawing lands at the page's top-left corner.
          viewAt.layout(0, 0, this.pageWidth, this.pageHeight);
          viewAt.draw(page.getCanvas());
          pdfDocument.finishPage(page);
          viewAt.invalidate();
          viewAt.requestLayout();
          i++;
        }
        // Installs a VmPolicy with no checks enabled, replacing any StrictMode VM policy set
        // earlier for the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // resolveStorageDir leaves storageDir empty when no directory is available, and the check
        // below then stops the export.
        resolveStorageDir(this.context);
        if (TextUtils.isEmpty(this.storageDir)) {
          notifyFailure();
          return;
        }
        // storageDir was just reset by resolveStorageDir, so the folder is appended to a fresh
        // base on each call. For example, base /data/x/files with folder Notes gives
        // /data/x/files/Notes/.
        this.storageDir += "/" + this.folderName + "/";
        File file = new File(this.storageDir);
        if (!file.exists()) {
          file.mkdirs();
        }
        // For example, fileName report yields /data/x/files/Notes/report.pdf. PdfOpenTask later
        // reopens this same path.
        this.filePath = this.storageDir + this.fileName + ".pdf";
        File file2 = new File(this.filePath);
        // Disposing an unfinished earlier export keeps its completion callbacks from firing after
        // this one starts.
        if (this.exportJob != null && !this.exportJob.isDisposed()) {
          this.exportJob.dispose();
        }
        ExportCallback exportCallback = this.callback;
        if (exportCallback != null) {
          exportCallback.onStart();
        }
        // The write runs on the io scheduler and the result is observed on the main thread.
        // ExportDocumentAction runs as doFinally after either completion or error.
        Completable exportCompletable = new CompletableDoFinally(
            new CompletableObserveOn(
                new CompletableFromAction(new PdfWriteTask(pdfDocument, file2)).subscribeOn(Schedulers.io()),
                AndroidSchedulers.mainThread()),
            new ExportDocumentAction(this, pdfDocument));
        // On completion PdfOpenTask reports success. On error, the CallbackDispatcher built with
        // this exporter and 1 receives the throwable.
        CallbackCompletableObserver exportObserver = new CallbackCompletableObserver(
            new CallbackDispatcher(this, 1), new PdfOpenTask(this, pdfDocument, file2));
        exportCompletable.subscribe(exportObserver);
        // The observer is itself the Disposable, stored so the next export can cancel this one.
        this.exportJob = exportObserver;
        return;
      }
      notifyFailure();
    } catch (Exception e) {
      ExportError exportError = new ExportError(e);
      ExportCallback exportCallback2 = this.callback;
      if (exportCallback2 != null) {
        exportCallback2.onFailure(exportError);
      }
    }
  }

  /** The same as {@link #exportPdf()}. */
  public final void doExport() {
    exportPdf();
  }

  /** The same as {@link #notifyFailure()}: there is no context to export with. */
  public final void onContextMissing() {
    notifyFailure();
  }

  /**
   * A failure without a cause uses an ExportError built with 0. Nothing happens when no callback
   * is set.
   */
  public final void notifyFailure() {
    ExportError exportError = new ExportError(0);
    ExportCallback callback = this.callback;
    if (callback != null) {
      callback.onFailure(exportError);
    }
  }

  /**
   * Prefers the app-specific external files directory when external storage is mounted, otherwise
   * the internal files directory. storageDir is reset to empty first, so a missing directory
   * leaves it empty.
   */
  public final void resolveStorageDir(Context context) {
    String externalStorageState = Environment.getExternalStorageState();
    if (!TextUtils.isEmpty(externalStorageState) &&
        Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
      this.storageDir = "";
      if (context.getExternalFilesDir(null) != null) {
        this.storageDir = context.getExternalFilesDir(null)
            .getAbsolutePath();
      }
      if (TextUtils.isEmpty(this.storageDir)) {
      }
      return;
    }
    this.storageDir = "";
    if (context.getFilesDir() != null) {
      this.storageDir = context.getFilesDir()
          .getAbsolutePath();
    }
    // Only the internal-storage branch reports failure here. The external branch returns with
    // storageDir possibly empty and leaves the check to exportPdf.
    if (TextUtils.isEmpty(this.storageDir)) {
      notifyFailure();
    }
  }
}

/*
 * Runs a content resolver query that can be stopped through a shared CancellationHandle. It
 * bridges the handle to a platform CancellationSignal and turns the platform's cancel exception
 * into QueryCanceledException.
 */
package app.cursor;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

import signal.CancellationHandle;
import signal.QueryCanceledException;

public final class CancellableQuery {
   public static Cursor query(ContentResolver resolver, CancellationHandle cancellationHandle) {
      try {
         CancellationSignal signal;
         if (cancellationHandle != null) {
            // Locking the handle makes creating the platform signal and reading canceled one step
            // for threads that synchronize on the same handle, so a cancel requested before the
            // query starts is still applied.
            synchronized (cancellationHandle) {
               // the platform signal is created lazily and inherits an earlier cancel request
               if (cancellationHandle.platformSignal == null) {
                  CancellationSignal created = cancellationHandle.platformSignal = new CancellationSignal();
                  if (cancellationHandle.canceled) {
                     created.cancel();
                  }
               }

               signal = cancellationHandle.platformSignal;
            }
         } else {
            // With no handle the query runs with no cancellation support.
            signal = null;
         }
         return resolver.query(null, null, null, null, null, signal);
      } catch (Exception e) {
         // Only the platform cancel exception is translated; every other exception is rethrown
         // unchanged.
         if (e instanceof OperationCanceledException) {
            throw new QueryCanceledException();
         }
         throw e;
      }
   }
}

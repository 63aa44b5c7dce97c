/*
 * Tracks battery, storage and network constraints for a set of work specs through seven
 * controllers built on the application context. replaceWorkSpecs hands a new set to every
 * controller, resetConstraints drops all tracking and stops idle trackers, and isConstrained asks
 * the controllers about one work id. Each of these three methods runs entirely under one shared
 * lock, so they never interleave on the controllers.
 */
package app.work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;

import app.tracker.ConstraintTracker;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import executor.TaskExecutor;

import java.util.Collection;

import work.Logger;

public final class WorkConstraintsTracker implements ConstraintController.Callback {
  public static final String TAG = Logger.createTag("WorkConstraintsTracker");

  @NonNull
  public final WorkConstraintsCallback callback;
  @NonNull
  public final ConstraintController<?>[] trackers;
  @NonNull
  public final Object lock;

  public final void replaceWorkSpecs(@NonNull final Collection workSpecs) {
    synchronized (this.lock) {
      // Callbacks are detached first, so the replace calls below do not report to this tracker
      // partway through. updateCallback is told the callback is now null, along with the current
      // value.
      for (final ConstraintController tracker : this.trackers) {
        if (tracker.callback != null) {
          tracker.callback = null;
          tracker.updateCallback(null, tracker.currentValue);
        }
      }
      for (final ConstraintController<?> tracker : this.trackers) {
        tracker.replace(workSpecs);
      }
      // Each controller is reattached with this as its callback and its current value, so it can
      // report against the new work spec set.
      for (final ConstraintController tracker : this.trackers) {
        if (tracker.callback != this) {
          tracker.callback = this;
          tracker.updateCallback(this, tracker.currentValue);
        }
      }
    }
  }

  public final void resetConstraints() {
    synchronized (this.lock) {
      for (final ConstraintController tracker : this.trackers) {
        // Controllers that track no ids are skipped, so a controller that was already reset is
        // left alone.
        if (!tracker.workSpecIds.isEmpty()) {
          tracker.workSpecIds.clear();
          final ConstraintTracker constraintTracker = tracker.constraintTracker;
          // Locks are taken in this order: this tracker's lock, then the ConstraintTracker's.
          // stopTracking runs only when this removal leaves no listeners, so a tracker still
          // shared with other listeners keeps running.
          synchronized (constraintTracker.lock) {
            if (constraintTracker.listeners.remove(tracker) && constraintTracker.listeners.isEmpty()) {
              constraintTracker.stopTracking();
            }
          }
        }
      }
    }
  }

  public WorkConstraintsTracker(
      @NonNull final Context context, @NonNull final TaskExecutor taskExecutor, @NonNull final WorkConstraintsCallback callback) {
    // The controllers receive the application context rather than the context passed in.
    final Context appContext = context.getApplicationContext();
    this.callback = callback;
    this.trackers =
        new ConstraintController[] {
          new BatteryChargingController(appContext, taskExecutor),
          new BatteryNotLowController(appContext, taskExecutor),
          new StorageNotLowController(appContext, taskExecutor),
          new NetworkConnectedController(appContext, taskExecutor),
          new NetworkUnmeteredController(appContext, taskExecutor),
          new NetworkNotRoamingController(appContext, taskExecutor),
          new NetworkMeteredController(appContext, taskExecutor),
        };
    this.lock = new Object();
  }

  // Returns false as soon as any controller constrains the given work, true otherwise.
  public final boolean isConstrained(@NonNull final String workSpecId) {
    synchronized (this.lock) {
      for (final ConstraintController tracker : this.trackers) {
        final Object currentValue = tracker.currentValue;
        // A controller with no current value yet is skipped, and the work id must also be in that
        // controller's own set. Example: if battery charging reports constrained but tracks only
        // ids A and B, then for id C the loop moves on to the next controller.
        if (currentValue != null && tracker.isConstrained(currentValue) && tracker.workSpecIds.contains(workSpecId)) {
          Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Work %s constrained by %s", workSpecId, tracker.getClass().getSimpleName()));
          return false;
        }
      }
    }
    // This is reached when no controller matched, including when every controller still has a null
    // value.
    return true;
  }
}

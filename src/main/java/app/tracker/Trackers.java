/*
 * Holds four objects in untyped fields that serve two roles. The Context constructor fills them
 * with WorkManager constraint trackers built on the application context, and getInstance keeps one
 * such instance for the whole process. The layout constructor fills them with views instead, so
 * the class also works as a view binding whose root is the first field.
 */
package app.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Holds the shared constraint trackers as a singleton; the same fields also back a view
 * binding rooted at a {@link ConstraintLayout}.
 */
public final class Trackers implements ViewBinding {
    /**
     * The lint warning is suppressed because the static instance holds trackers that keep the
     * application context.
     */
    @SuppressLint("StaticFieldLeak")
    public static Trackers instance;

    public Object batteryTracker;
    public Object networkTracker;
    public Object storageTracker;
    public Object trackerGroup;

    /**
     * Takes the application context, so the shared instance does not hold on to the caller's
     * context.
     */
    public Trackers(Context context, TaskExecutor taskExecutor) {
        Context appContext = context.getApplicationContext();

        batteryTracker = new BatteryChargingTracker(appContext, taskExecutor);
        networkTracker = new NetworkStateTracker(appContext, taskExecutor);
        storageTracker = new StorageNotLowTracker(appContext, taskExecutor);
        trackerGroup = new BatteryNotLowTracker(appContext, taskExecutor);
    }

    public Trackers(ConstraintLayout layout, MaterialTextView tvBattery,
                    MaterialTextView mtvNetwork, MaterialTextView mtvStorage){
        this.batteryTracker = layout;
        this.networkTracker = tvBattery;
        this.storageTracker = mtvNetwork;
        this.trackerGroup = mtvStorage;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore
     * their arguments and return the first one.
     */
    synchronized public static Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context, taskExecutor);
        }
        return instance;
    }

    @Override
    public final View getRoot() {
        // Valid only for instances built from a layout; on a tracker-built instance this cast
        // throws ClassCastException.
        return (ConstraintLayout) batteryTracker;
    }
}

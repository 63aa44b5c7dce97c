/*
 * Carries a reminder time and whether it should also be added to a calendar. As a Parcelable, its
 * parcel form is the time as a long, followed by the flag as one byte.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReminderInfo implements Parcelable {
    public static final Creator<ReminderInfo> CREATOR = new Creator<ReminderInfo>() {
        public ReminderInfo createFromParcel(Parcel parcel) {
            return new ReminderInfo(parcel);
        }

        public ReminderInfo[] newArray(int size) {
            return new ReminderInfo[size];
        }
    };
    /**
     * Both fields are public as well as reachable through getters and setters, so they can change
     * without going through the setters.
     */
    public boolean isAddToCal;
    public long time;

    public int describeContents() {
        return 0;
    }

    public ReminderInfo(long time, boolean isAddToCal) {
        this.time = time;
        this.isAddToCal = isAddToCal;
    }

    public ReminderInfo(Parcel parcel) {
        this.time = parcel.readLong();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        this.isAddToCal = parcel.readByte() != (byte) 0;
    }

    public long getTime() {
        return this.time;
    }

    public boolean isAddToCal() {
        return this.isAddToCal;
    }

    /**
     * Refills this instance in the order writeToParcel uses, overwriting both fields.
     */
    public void readFromParcel(Parcel parcel) {
        this.time = parcel.readLong();
        this.isAddToCal = parcel.readByte() != (byte) 0;
    }

    public void setAddToCal(boolean isAddToCal) {
        this.isAddToCal = isAddToCal;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.time);
        parcel.writeByte(this.isAddToCal ? (byte) 1 : (byte) 0);
    }
}

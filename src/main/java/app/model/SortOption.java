/*
 * Pairs a SortOrder with an ascending flag and passes the pair between components as a Parcelable.
 * The sort order is written as its enum ordinal, with -1 standing for null, followed by the flag
 * as one byte. The parcel constructor and readFromParcel decode this same layout.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.types.SortOrder;

public final class SortOption implements Parcelable {
    public static final Creator<SortOption> CREATOR = new Creator<SortOption>() {
        public SortOption createFromParcel(Parcel parcel) {
            return new SortOption(parcel);
        }

        public SortOption[] newArray(int size) {
            return new SortOption[size];
        }
    };
    public boolean asc;
    public SortOrder sortType;

    public int describeContents() {
        return 0;
    }

    public SortOption(SortOrder sortOrder, boolean asc) {
        this.sortType = sortOrder;
        this.asc = asc;
    }

    public SortOption(Parcel parcel) {
        SortOrder sortOrder;
        // -1 maps back to a null sort order. Any other value indexes SortOrder.values(), so the
        // constant order must be the same when writing and reading.
        int readInt = parcel.readInt();
        if (readInt == -1) {
            sortOrder = null;
        } else {
            sortOrder = SortOrder.values()[readInt];
        }
        this.sortType = sortOrder;
        // Starts as true and becomes false only on a zero byte, so any non-zero byte means
        // ascending.
        boolean readAsc = true;
        if (parcel.readByte() == (byte) 0) {
            readAsc = false;
        }
        this.asc = readAsc;
    }

    public SortOrder getSortType() {
        return this.sortType;
    }

    public boolean isAsc() {
        return this.asc;
    }

    public void readFromParcel(Parcel parcel) {
        SortOrder sortOrder;
        int readInt = parcel.readInt();
        if (readInt == -1) {
            sortOrder = null;
        } else {
            sortOrder = SortOrder.values()[readInt];
        }
        this.sortType = sortOrder;
        this.asc = parcel.readByte() != (byte) 0;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }

    public void setSortType(SortOrder sortOrder) {
        this.sortType = sortOrder;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Null is written as -1 so the readers can restore it; otherwise the ordinal is written,
        // so the second SortOrder constant writes 1.
        int sortOrdinal = -1;
        if (this.sortType != null) {
            sortOrdinal = this.sortType.ordinal();
        }
        parcel.writeInt(sortOrdinal);
        parcel.writeByte(this.asc ? (byte) 1 : (byte) 0);
    }
}

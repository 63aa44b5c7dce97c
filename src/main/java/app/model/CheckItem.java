package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckItem implements Parcelable {
    /**
     * Android finds this creator by its field name when rebuilding instances from a parcel.
     */
    public static final Creator<CheckItem> CREATOR = new Creator<CheckItem>() {
        public CheckItem createFromParcel(Parcel parcel) {
            return new CheckItem(parcel);
        }

        public CheckItem[] newArray(int size) {
            return new CheckItem[size];
        }
    };
    private long id;
    private boolean isCross;
    private long orderTime;
    private String title;
    private long todoId;

    public int describeContents() {
        return 0;
    }

    public CheckItem() {
    }

    public CheckItem(Parcel parcel) {
        this.id = parcel.readLong();
        this.todoId = parcel.readLong();
        this.title = parcel.readString();
        this.orderTime = parcel.readLong();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.isCross = parcel.readByte() != (byte) 0;
    }

    public String getHasCode() {
        return String.format("%s/%s/%s", new Object[]{this.title, Long.valueOf(this.orderTime), Boolean.valueOf(this.isCross)});
    }

    public long getId() {
        return this.id;
    }

    public long getOrderTime() {
        return this.orderTime;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTodoId() {
        return this.todoId;
    }

    public boolean isCross() {
        return this.isCross;
    }

    public void setCross(boolean isCross) {
        this.isCross = isCross;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodoId(long todoId) {
        this.todoId = todoId;
    }

    /**
     * Write order sets the parcel layout, so any change here needs the same change in the parcel
     * constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.todoId);
        parcel.writeString(this.title);
        parcel.writeLong(this.orderTime);
        parcel.writeByte(this.isCross ? (byte) 1 : (byte) 0);
    }
}

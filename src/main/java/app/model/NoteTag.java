/*
 * Models a tag that notes are grouped under, with two colors, creation and update times, a task
 * count, and flags for whether it is a default tag and whether it may be deleted. It is
 * Parcelable, and the parcel constructor, readFromParcel and writeToParcel all share one field
 * order: id, indexId, title, color, subColor, createdDate, lastUpdated, isEnableDelete, isDefault,
 * countOfTask. The createTag factories set indexId to -1 and the creation date to the current
 * time. They leave id, lastUpdated and countOfTask at zero.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public final class NoteTag implements Parcelable {
    public static final Creator<NoteTag> CREATOR = new Creator<NoteTag>() {
        public NoteTag createFromParcel(Parcel parcel) {
            return new NoteTag(parcel);
        }

        public NoteTag[] newArray(int size) {
            return new NoteTag[size];
        }
    };
    private int color;
    /**
     * Travels through parcels with the other fields; tags built by createTag start at 0.
     */
    private int countOfTask;
    private long createdDate;
    private boolean isDefault;
    private boolean isEnableDelete;
    private long lastUpdated;

    private long id;
    /**
     * createTag sets -1 for freshly built tags; any other value comes from setIndexId or a parcel.
     */
    private int indexId;
    private int subColor;
    private String title;

    public int describeContents() {
        return 0;
    }

    public NoteTag() {
    }

    public NoteTag(Parcel parcel) {
        this.id = parcel.readLong();
        this.indexId = parcel.readInt();
        this.title = parcel.readString();
        this.color = parcel.readInt();
        this.subColor = parcel.readInt();
        this.createdDate = parcel.readLong();
        this.lastUpdated = parcel.readLong();
        // Both flags travel as single bytes, and any non-zero byte reads as true.
        this.isEnableDelete = parcel.readByte() != (byte) 0;
        this.isDefault = parcel.readByte() != (byte) 0;
        this.countOfTask = parcel.readInt();
    }

    /**
     * Short form that yields a deletable, non-default tag.
     */
    public static NoteTag createTag(String title, int color, int subColor) {
        return createTag(title, color, subColor, true, false);
    }

    public static NoteTag createTag(String title, int color, int subColor, boolean enableDelete, boolean isDefault) {
        NoteTag noteTag = new NoteTag();
        noteTag.setIndexId(-1);
        noteTag.setTitle(title);
        noteTag.setColor(color);
        noteTag.setSubColor(subColor);
        // Creation time in milliseconds since the epoch, taken from a calendar in the default time
        // zone and locale.
        noteTag.setCreatedDate(Calendar.getInstance().getTimeInMillis());
        noteTag.setEnableDelete(enableDelete);
        noteTag.setDefault(isDefault);
        return noteTag;
    }

    public int getColor() {
        return this.color;
    }

    public int getCountOfTask() {
        return this.countOfTask;
    }

    public long getCreatedDate() {
        return this.createdDate;
    }

    public long getId() {
        return this.id;
    }

    public int getIndexId() {
        return this.indexId;
    }

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public int getSubColor() {
        return this.subColor;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    /**
     * Returns 1 for true and 0 for false, for callers that need the flag as a number.
     */
    public int isDefaultAsInt() {
        return this.isDefault ? 1 : 0;
    }

    public boolean isEnableDelete() {
        return this.isEnableDelete;
    }

    /**
     * Same 1/0 mapping as isDefaultAsInt, applied to the delete permission.
     */
    public int isEnableDeleteAsInt() {
        return this.isEnableDelete ? 1 : 0;
    }

    /**
     * Refills an existing instance in the same order as the parcel constructor, and must stay in
     * step with writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.id = parcel.readLong();
        this.indexId = parcel.readInt();
        this.title = parcel.readString();
        this.color = parcel.readInt();
        this.subColor = parcel.readInt();
        this.createdDate = parcel.readLong();
        this.lastUpdated = parcel.readLong();
        this.isEnableDelete = parcel.readByte() != (byte) 0;
        this.isDefault = parcel.readByte() != (byte) 0;
        this.countOfTask = parcel.readInt();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCountOfTask(int countOfTask) {
        this.countOfTask = countOfTask;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setEnableDelete(boolean isEnableDelete) {
        this.isEnableDelete = isEnableDelete;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setSubColor(int subColor) {
        this.subColor = subColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This order defines the parcel layout, so any change here needs the same change in both
     * readers above.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeInt(this.indexId);
        parcel.writeString(this.title);
        parcel.writeInt(this.color);
        parcel.writeInt(this.subColor);
        parcel.writeLong(this.createdDate);
        parcel.writeLong(this.lastUpdated);
        parcel.writeByte(this.isEnableDelete ? (byte) 1 : 0);
        parcel.writeByte(this.isDefault ? (byte) 1 : 0);
        parcel.writeInt(this.countOfTask);
    }
}

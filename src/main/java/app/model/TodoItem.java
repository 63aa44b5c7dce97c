/*
 * Models a note record: title and content, crossed and pinned flags, timestamps, a tag link,
 * status, type, a reminder and a widget id. It travels between components as a Parcelable. The
 * parcel constructor reads fields in the order writeToParcel writes them, with status and type
 * stored as enum ordinals and -1 for null. getHasCode supplies NoteBundle's key for NORMAL notes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TodoItem implements Parcelable {
    public static final Creator<TodoItem> CREATOR = new Creator<TodoItem>() {
        public TodoItem createFromParcel(Parcel parcel) {
            return new TodoItem(parcel);
        }

        public TodoItem[] newArray(int size) {
            return new TodoItem[size];
        }
    };
    private boolean addToCalendar;
    private long completeTime;
    private String content;
    /**
     * Transient and left out of the parcel, so it is zero after unparcelling. Java serialization
     * skips it, and so does Gson under its default exclusion of transient fields.
     */
    private transient int count;
    private long createTime;
    private long id;
    private boolean isCross;
    private long lastUpdateTime;
    private boolean pin;
    private long reminderTime;
    private NoteStatus status;
    /**
     * Points at a NoteTag by its id, as a plain long rather than an object reference.
     */
    private long tagId;
    private String title;
    private NoteType type;
    private int widgetId;

    public int describeContents() {
        return 0;
    }

    public TodoItem() {
    }

    public TodoItem(Parcel parcel) {
        this.id = parcel.readLong();
        this.tagId = parcel.readLong();
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.isCross = parcel.readByte() != (byte) 0;
        this.pin = parcel.readByte() != (byte) 0;
        this.completeTime = parcel.readLong();
        this.createTime = parcel.readLong();
        this.lastUpdateTime = parcel.readLong();
        // -1 decodes to a null status; any other value indexes NoteStatus.values(), so 1 gives
        // ARCHIVE.
        int readInt = parcel.readInt();
        this.status = readInt == -1 ? null : NoteStatus.values()[readInt];
        readInt = parcel.readInt();
        // Uses the same -1-for-null scheme for the note type: 0 gives NORMAL and 1 gives
        // CHECKLIST.
        NoteType noteType = null;
        if (readInt != -1) {
            noteType = NoteType.values()[readInt];
        }
        this.type = noteType;
        this.reminderTime = parcel.readLong();
        // Booleans come back from single bytes, and any non-zero value is true.
        this.addToCalendar = parcel.readByte() != (byte) 0;
        this.widgetId = parcel.readInt();
    }

    public long getCompleteTime() {
        return this.completeTime;
    }

    public String getContent() {
        return this.content;
    }

    public int getCount() {
        return this.count;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    /**
     * Key built from title, content, status name and creation time, such as "Shop/milk/MAIN/1700".
     * It leaves out id, pin, cross state, reminder and update time, so changing only those leaves
     * the key the same.
     */
    public String getHasCode() {
        return String.format("%s/%s/%s/%s", new Object[]{this.title, this.content, this.status.name(), Long.valueOf(this.createTime)});
    }

    public long getId() {
        return this.id;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public long getReminderTime() {
        return this.reminderTime;
    }

    public NoteStatus getStatus() {
        return this.status;
    }

    public long getTagId() {
        return this.tagId;
    }

    public String getTitle() {
        return this.title;
    }

    public NoteType getType() {
        return this.type;
    }

    public int getWidgetId() {
        return this.widgetId;
    }

    public boolean isAddToCalendar() {
        return this.addToCalendar;
    }

    public boolean isCross() {
        return this.isCross;
    }

    public boolean isPin() {
        return this.pin;
    }

    public void setAddToCalendar(boolean addToCalendar) {
        this.addToCalendar = addToCalendar;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCross(boolean isCross) {
        this.isCross = isCross;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPin(boolean pin) {
        this.pin = pin;
    }

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public void setStatus(NoteStatus noteStatus) {
        this.status = noteStatus;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(NoteType noteType) {
        this.type = noteType;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    /**
     * Write order sets the parcel layout that the parcel constructor mirrors field for field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.tagId);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeByte(this.isCross ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.pin ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.completeTime);
        parcel.writeLong(this.createTime);
        parcel.writeLong(this.lastUpdateTime);
        // Status and type are written as ordinals, or -1 when null, to match the checks in the
        // parcel constructor. Reordering the NoteStatus or NoteType constants would change how
        // existing parcels decode.
        int typeOrdinal = -1;
        parcel.writeInt(this.status == null ? -1 : this.status.ordinal());
        if (this.type != null) {
            typeOrdinal = this.type.ordinal();
        }
        parcel.writeInt(typeOrdinal);
        parcel.writeLong(this.reminderTime);
        parcel.writeByte(this.addToCalendar ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.widgetId);
    }
}

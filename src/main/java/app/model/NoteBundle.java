package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import utils.CollectionUtils;

public final class NoteBundle implements Parcelable {
    public static final Creator<NoteBundle> CREATOR = new Creator<NoteBundle>() {
        public NoteBundle createFromParcel(Parcel parcel) {
            return new NoteBundle(parcel);
        }

        public NoteBundle[] newArray(int size) {
            return new NoteBundle[size];
        }
    };
    private List<CheckItem> checkItems;
    private TodoItem content;
    private NoteTag tag;

    public int describeContents() {
        return 0;
    }

    public NoteBundle() {
    }

    public NoteBundle(Parcel parcel) {
        this.content = (TodoItem) parcel.readParcelable(TodoItem.class.getClassLoader());
        // createTypedArrayList gives null when writeTypedList was handed null, so checkItems can
        // still be null after unparcelling.
        this.checkItems = parcel.createTypedArrayList(CheckItem.CREATOR);
        this.tag = (NoteTag) parcel.readParcelable(NoteTag.class.getClassLoader());
    }

    /**
     * Replaces a null list with an empty ArrayList and stores it, so items a caller adds to the
     * returned list stay in the bundle.
     */
    public List<CheckItem> getCheckItems() {
        if (this.checkItems == null) {
            this.checkItems = new ArrayList<>();
        }
        return this.checkItems;
    }

    public TodoItem getContent() {
        return this.content;
    }

    public String getHasCode() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.content.getType() == NoteType.NORMAL) {
            stringBuilder.append(this.content.getHasCode());
        } else {
            stringBuilder.append(this.content.getTitle());
            if (CollectionUtils.isNotEmpty(this.checkItems)) {
                for (CheckItem checkItem : this.checkItems) {
                    stringBuilder.append(checkItem.getHasCode());
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * True only when there is at least one item and every item is crossed; a null or empty list
     * counts as incomplete.
     */
    private boolean isCheckItemsComplete() {
        if (CollectionUtils.isNotEmpty(this.checkItems)) {
            for (CheckItem checkItem : this.checkItems) {
                if (!checkItem.isCross()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public NoteTag getTag() {
        return this.tag;
    }

    public boolean isComplete() {
        return this.content.getType() == NoteType.NORMAL ? this.content.isCross() : isCheckItemsComplete();
    }

    public boolean isNewNote() {
        return this.content.getId() <= 0;
    }

    public void setCheckItems(List<CheckItem> checkItems) {
        this.checkItems = checkItems;
    }

    public void setContent(TodoItem todoItem) {
        this.content = todoItem;
    }

    public void setTag(NoteTag noteTag) {
        this.tag = noteTag;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.content, flags);
        parcel.writeTypedList(this.checkItems);
        parcel.writeParcelable(this.tag, flags);
    }
}

package com.zalnotec.supernote.colornotes.ui.feature.add;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.addnote.DeleteTodoCallable;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteStatus;

import app.sync.SyncManager;
import app.sync.TodoRepository;

import app.ui.delegate.BaseNoteDelegate;
import app.ui.delegate.CheckListItemAdapter;

import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.List;

import ji.common.ui.BaseViewModel;

import io.reactivex.Single;

import app.usecase.BaseUseCase;
import app.base.LiveEvent;

import app.callback.ResultCallback;

import utils.CollectionUtils;

public class AddViewModel extends BaseViewModel {
    public String lastUpdate;
    public int selectedPosition;

    public SyncManager noteRepository;
    public TodoRepository tagRepository;
    public MutableLiveData<NoteBundle> noteLiveData = new MutableLiveData<>();
    public LiveEvent<NoteBundle> noteUpdateEvent = new LiveEvent<>();
    public LiveEvent<Boolean> strikeEvent = new LiveEvent<>();
    public LiveEvent<Boolean> checkEvent = new LiveEvent<>();
    public LiveEvent<Uri> imageUriEvent = new LiveEvent<>();
    public LiveEvent<Boolean> warningEvent = new LiveEvent<>();
    public LiveEvent<Boolean> archiveEvent = new LiveEvent<>();
    public LiveEvent<Boolean> deleteEvent = new LiveEvent<>();
    public boolean isNewNote;
    public boolean isEditing = false;

    public AddViewModel(SyncManager noteRepository, TodoRepository tagRepository) {
        this.noteRepository = noteRepository;
        this.tagRepository = tagRepository;
    }

    /**
     * Collects the item of each CheckListItemAdapter and skips other delegates. An element that is
     * not a BaseNoteDelegate throws ClassCastException. Empty input gives an empty list.
     */
    public static ArrayList extractTags(List list) {
        ArrayList arrayList = new ArrayList();
        for (BaseNoteDelegate item : (List<BaseNoteDelegate>) list) {
            if (item instanceof CheckListItemAdapter) {
                arrayList.add(((CheckListItemAdapter) item).item);
            }
        }
        return arrayList;
    }

    /**
     * Keeps the CheckListItemAdapter entries themselves, in their original order. An empty list
     * gives an empty result.
     */
    public static ArrayList filterTags(List items) {
        ArrayList arrayList = new ArrayList();
        if (CollectionUtils.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof CheckListItemAdapter) {
                    arrayList.add((CheckListItemAdapter) item);
                }
            }
        }
        return arrayList;
    }

    // True when the note is complete, or when it has check items and all of them are crossed.
    public final boolean hasUncheckedItems(List<BaseNoteDelegate<?>> items) {
        if (noteLiveData.getValue().isComplete()) {
            return true;
        }
        ArrayList checkItems = extractTags(items);
        // A note that is not complete and has no check items counts as not done.
        if (CollectionUtils.isEmpty(checkItems)) {
            return false;
        }
        for (Object item : checkItems) {
            if (!((CheckItem) item).isCross()) {
                return false;
            }
        }
        return true;
    }

    public final void switchToEditMode() {
        NoteBundle note = this.noteLiveData.getValue();
        // A null note, or one already in the recycler bin, is never flagged.
        if (note != null && note.getContent().getStatus() != NoteStatus.RECYCLER_BIN) {
            this.isEditing = true;
            this.noteLiveData.setValue(note);
        }
    }

    /** Which field (R.id.edit_title or R.id.edit_content) takes the focus on the next edit-mode bind; 0 for none. */
    public int focusViewId;

    /** The same as {@link #switchToEditMode()}: switches to edit mode. */
    public final void startEditing() {
        switchToEditMode();
    }

    /** The same as {@link #switchToEditMode()}: switches to edit mode. */
    public final void enableEdit() {
        switchToEditMode();
    }

    /** The same as {@link #filterTags(List)}: the CheckListItemAdapter rows of items. */
    public static ArrayList copyItems(List items) {
        return filterTags(items);
    }

    /** How many of the checklist rows among items are crossed. */
    public final int countCheckedItems(List items) {
        int count = 0;
        for (Object item : extractTags(items)) {
            if (((CheckItem) item).isCross()) {
                count++;
            }
        }
        return count;
    }

    /**
     * New CheckItem objects with the title, order and crossed state of the checklist rows among
     * items, not yet stored (id and note id 0), for a note that must not share the editor's rows.
     */
    public static ArrayList<CheckItem> copyCheckItems(List items) {
        ArrayList<CheckItem> copies = new ArrayList<>();
        for (Object item : extractTags(items)) {
            CheckItem row = (CheckItem) item;
            CheckItem copy = new CheckItem();
            copy.setTitle(row.getTitle());
            copy.setOrderTime(row.getOrderTime());
            copy.setCross(row.isCross());
            copies.add(copy);
        }
        return copies;
    }

    /**
     * A null note returns before anything changes. Otherwise the status is set on the in-memory
     * note in both paths. For a note flagged deleted, the callback runs at once and no task is
     * started. In the other case it runs only after the task succeeds, so a failed task never
     * calls it.
     */
    public final void updateStatus(NoteStatus status, ResultCallback callback) {
        final NoteBundle note = noteLiveData.getValue();
        if (note == null)
            return;
        note.getContent().setStatus(status);
        // Moving a stored note to the recycle bin closes the editor, so it is stored at once, in
        // edit mode too (the unsaved edits are dropped), instead of waiting for a save.
        if (this.isEditing && status == NoteStatus.RECYCLER_BIN && !note.isNewNote()) {
            this.isEditing = false;
        }
        if (this.isEditing) {
            callback.accept(note);
            return;
        }
        executeUseCase(new DeleteTask(this) {

            @Override
            public final Single<Boolean> createObservable() {
                return new SingleFromCallable<>(new DeleteTodoCallable(this, note));
            }

            @Override
            public final void onSuccess(Object result) {
                callback.accept(note);
            }
        });
    }

    /** The use case that stores a status change of the note (updateStatus, outside edit mode). */
    public abstract static class DeleteTask extends BaseUseCase {
        public final AddViewModel viewModel;

        public DeleteTask(AddViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }
}

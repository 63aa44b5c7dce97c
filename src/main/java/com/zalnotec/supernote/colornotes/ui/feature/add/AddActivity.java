/*
 * Note editor screen. It builds its view binding by checking each required child view, wires the
 * toolbar, undo/redo buttons, reminder row and checklist adapter to listeners, and observes the
 * view model's note and one-shot events. Only then does it start a LoadTodoTask with the launch
 * extras. Public bind methods (setupMenu, applyNoteColor, showReminder, setStrikeThrough) redraw
 * the menu, colors, reminder row and title strike-through from a NoteBundle. Saving depends on the
 * view model's isEditing flag: outside edit mode, a save from back raises a warning event instead
 * of storing. A reminder result from another screen is written into the current note and either
 * stored at once or only published, depending on that flag.
 */
package com.zalnotec.supernote.colornotes.ui.feature.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.addnote.ActionClickListener;
import app.addnote.AddCheckItemListener;
import app.addnote.AddViewClickListener;
import app.addnote.CheckItemsListener;
import app.addnote.ContentClickListener;
import app.addnote.HiltActivity;
import app.addnote.LoadTodoTask;
import app.addnote.MenuItemClickListener;
import app.addnote.MultiActionClickListener;
import app.addnote.NewTokenListener;
import app.addnote.NoteObserver;
import app.addnote.ObserverAdapter;
import app.addnote.ObserverAdapter2;
import app.addnote.ObserverAdapter3;
import app.addnote.ObserverAdapter4;
import app.addnote.ResultToastObserver;
import app.addnote.SaveNoteTask;
import app.addnote.SuccessToastObserver;
import app.addnote.SwitchClickListener;
import app.addnote.UndoRedoClickListener;
import app.addnote.UpdateNoteTask;
import app.addnote.ValueObserver;

import app.export.UndoRedoController;

import app.model.NoteBundle;
import app.model.NoteType;
import app.model.ReminderInfo;

import app.ui.delegate.BaseNoteDelegate;

import app.adapter.ItemAdapter;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.input.KeyboardUtils;
import app.viewmodel.ViewModelLocator;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceStore;

import app.time.DateFormatter;

import app.usecase.BaseUseCase;

import databinding.AddBinding;
import databinding.AdsBinding;

import utils.CollectionUtils;

public class AddActivity extends HiltActivity {

    /**
     * Starts the editor from any Context with the NoteType under extrasScreenFrom; NEW_TASK lets a
     * non-activity context launch it, and CLEAR_TASK removes the task's existing activities so the
     * editor becomes its only one.
     */
    public static void
    start(final Context context, NoteType screenFrom) {
        Intent intent = new Intent(context, AddActivity.class);
        intent.putExtra("extrasScreenFrom", screenFrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static final int REQUEST_CODE = 0;
    /** How many checklist rows were crossed at the last bind of the note. */
    public int checkedCount;
    public ItemAdapter<BaseNoteDelegate<?>> adapter;
    public AddViewModel viewModel;
    public UndoRedoController textWatcher;

    public PreferenceStore adHelper;

    /**
     * Theme id from preferences, with R.style.Theme_CollageX as the default when none was saved.
     */
    @Override
    public final void onPreCreate() {
        setTheme(adHelper.getInt(R.style.Theme_CollageX, "PREF_THEME_ID"));
    }

    /**
     * Hides the soft keyboard of the focused view before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        KeyboardUtils.hideKeyboard(getCurrentFocus());
        super.onDestroy();
    }

    /**
     * Inflates fragment_add and checks the required children one by one, nesting each lookup
     * inside the previous success; only when all are found is an AddBinding built, otherwise a
     * NullPointerException names the first missing one.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_add, null, false);
        // id tracks the view being looked up, so a missing one can be reported
        int id = R.id.buttonRedo;
        MaterialButton buttonRedo = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonRedo);
        if (buttonRedo != null) {
            id = R.id.buttonUndo;
            MaterialButton buttonUndo = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonUndo);
            if (buttonUndo != null) {
                id = R.id.edit_content;
                AppCompatEditText editContent = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_content);
                if (editContent != null) {
                    id = R.id.edit_title;
                    AppCompatEditText editTitle = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_title);
                    if (editTitle != null) {
                        id = R.id.flBottom;
                        FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flBottom);
                        if (flBottom != null) {
                            id = R.id.include_ads;
                            View includeAdsView = ViewBindings.findChildViewById(view, R.id.include_ads);
                            if (includeAdsView != null) {
                                // include_ads is wrapped in its own AdsBinding before the
                                // remaining lookups continue.
                                AdsBinding includeAds = AdsBinding.bind(includeAdsView);
                                id = R.id.line;
                                View line = ViewBindings.findChildViewById(view, R.id.line);
                                if (line != null) {
                                    id = R.id.line2;
                                    View line2 = ViewBindings.findChildViewById(view, R.id.line2);
                                    if (line2 != null) {
                                        id = R.id.llStep;
                                        LinearLayout llStep = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llStep);
                                        if (llStep != null) {
                                            id = R.id.recyclerView;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                            if (recyclerView != null) {
                                                // The inflated view itself is the root; it goes to
                                                // AddBinding twice, as the binding root and as the
                                                // root field that applyNoteColor paints.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                id = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.tv_fl_reminder;
                                                    FrameLayout tvFlReminder = (FrameLayout) ViewBindings.findChildViewById(view, R.id.tv_fl_reminder);
                                                    if (tvFlReminder != null) {
                                                        id = R.id.tv_last_update;
                                                        TextView tvLastUpdate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_last_update);
                                                        if (tvLastUpdate != null) {
                                                            id = R.id.tv_reminder;
                                                            TextView tvReminder = (TextView) ViewBindings.findChildViewById(view, R.id.tv_reminder);
                                                            if (tvReminder != null) {
                                                                id = R.id.viewClickContent;
                                                                View viewClickContent = ViewBindings.findChildViewById(view, R.id.viewClickContent);
                                                                if (viewClickContent != null) {
                                                                    id = R.id.viewClickTitle;
                                                                    View viewClickTitle = ViewBindings.findChildViewById(view, R.id.viewClickTitle);
                                                                    if (viewClickTitle != null) {
                                                                        id = R.id.wr_container;
                                                                        FrameLayout wrContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                R.id.wr_container);
                                                                        if (wrContainer != null) {
                                                                            return new AddBinding(root, buttonRedo, buttonUndo, editContent,
                                                                                    editTitle, flBottom, includeAds, line, line2,
                                                                                    llStep, recyclerView, root, toolbar,
                                                                                    tvFlReminder, tvLastUpdate, tvReminder, viewClickContent,
                                                                                    viewClickTitle, wrContainer);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the resource id of that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Order matters: the adapter, click listeners and every observer are in place before
     * LoadTodoTask runs, so the loaded note and any event it raises reach this screen.
     */
    @Override
    public final void initViews() {
        viewModel = ViewModelLocator.get(this, AddViewModel.class);
        // Undo/redo tracking is attached to editContent, with NewTokenListener receiving its
        // callbacks.
        textWatcher = new UndoRedoController(((AddBinding) binding).editContent, new NewTokenListener(this));
        // The checklist adapter starts with an empty list and is disabled right after it is
        // attached to the RecyclerView.
        adapter = new ItemAdapter<>(new ArrayList<>(), false);
        adapter.addListener(new AddCheckItemListener(this));
        adapter.addListener(new CheckItemsListener(this));
        ((AddBinding) binding).recyclerView.setAdapter(adapter);
        adapter.setEnabled(false);
        ((AddBinding) binding).toolbar.setNavigationOnClickListener(new SwitchClickListener(this, 0));
        ((AddBinding) binding).toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        ((AddBinding) binding).buttonUndo.setOnClickListener(new ActionClickListener(this, 0));
        ((AddBinding) binding).buttonRedo.setOnClickListener(new UndoRedoClickListener(this, 0));
        ((AddBinding) binding).tvFlReminder.setOnClickListener(new MultiActionClickListener(this, 0));
        ((AddBinding) binding).viewClickTitle.setOnClickListener(new AddViewClickListener(this, 0));
        ((AddBinding) binding).viewClickContent.setOnClickListener(new ContentClickListener(this, 0));
        // noteLiveData keeps its last value, so this observer gets the current note;
        // switchToEditMode republishes the same note to trigger a rebind in edit mode.
        viewModel.noteLiveData.observe(this, new NoteObserver(this));
        // Each one-shot event gets its own handler; the messages observer below passes an Integer
        // to Toast.makeText, which resolves it as a string resource id.
        observeSingle(viewModel.strikeEvent, new SuccessToastObserver(this));
        observeSingle(viewModel.checkEvent, new ResultToastObserver(this));
        observeSingle(viewModel.noteUpdateEvent, new ObserverAdapter(this, 0));
        observeSingle(viewModel.imageUriEvent, new ValueObserver(this, 0));
        observeSingle(viewModel.warningEvent, new ObserverAdapter2(this, 0));
        observeSingle(viewModel.archiveEvent, new ObserverAdapter3(this, 0));
        observeSingle(viewModel.deleteEvent, new ObserverAdapter4(this, 0));
        // Messages for the user (a refused save) are shown as a toast.
        observeSingle(viewModel.messages, new Observer<Integer>() {
            @Override
            public void onChanged(Integer message) {
                Toast.makeText(AddActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // The bundle is null when there is no intent or no extras; LoadTodoTask receives it as is,
        // with the progress indicator turned off.
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        BaseUseCase.Options options = new BaseUseCase.Options();
        options.showProgress = false;
        viewModel.executeUseCase(new LoadTodoTask(viewModel, options, bundle));
    }

    /**
     * With saveView true outside edit mode nothing is stored and warningEvent is raised instead.
     * Otherwise the adapter's rows, the title and the content go to SaveNoteTask with saveView
     * passed on. Example: back while viewing calls save(true) and only raises the warning; back
     * while editing saves.
     */
    public final void save(boolean saveView) {
        String title = ((AddBinding) binding).editTitle.getText().toString();
        String content = ((AddBinding) binding).editContent.getText().toString();
        List items = adapter.items;
        if (!viewModel.isEditing && saveView) {
            viewModel.warningEvent.setValue(Boolean.TRUE);
        } else {
            viewModel.executeUseCase(new SaveNoteTask(viewModel, items, title, content, saveView));
        }
    }

    /**
     * Acts only on RESULT_OK for request code 1. A result without extrasData clears the reminder
     * (time 0, addToCalendar true); otherwise both values come from the ReminderInfo. Outside edit
     * mode the note is stored at once through UpdateNoteTask; in edit mode it is only published on
     * noteUpdateEvent.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                // The note is changed in place, so the LiveData's current value carries the new
                // reminder without a setValue.
                NoteBundle noteBundle = viewModel.noteLiveData.getValue();
                if (noteBundle != null) {
                    ReminderInfo reminderInfo = bundle != null ? (ReminderInfo) bundle.getParcelable("extrasData") : null;
                    if (reminderInfo == null) {
                        noteBundle.getContent().setReminderTime(0L);
                        noteBundle.getContent().setAddToCalendar(true);
                    } else {
                        noteBundle.getContent().setReminderTime(reminderInfo.getTime());
                        noteBundle.getContent().setAddToCalendar(reminderInfo.isAddToCal());
                    }
                    if (!viewModel.isEditing) {
                        BaseUseCase.Options options = new BaseUseCase.Options();
                        options.showProgress = false;
                        viewModel.executeUseCase(new UpdateNoteTask(viewModel, options, noteBundle));
                    } else {
                        viewModel.noteUpdateEvent.setValue(noteBundle);
                    }
                }
            }
        }
    }

    /**
     * Sets or clears only Paint.STRIKE_THRU_TEXT_FLAG (0x10) on the title: flags 0x01 become 0x11
     * with true, and 0x11 goes back to 0x01 with false; repeating a call changes nothing. The
     * check menu item's title and checked state follow the same value.
     */
    public final void setStrikeThrough(boolean strikeThrough) {
        TextView textView = ((AddBinding) binding).editTitle;
        int mask = textView.getPaintFlags();
        if (strikeThrough) {
            mask |= Paint.STRIKE_THRU_TEXT_FLAG;
        } else {
            mask &= (~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        textView.setPaintFlags(mask);
        setMenuItemTitle(R.id.menuCheckUncheck, strikeThrough ? R.string.un_check : R.string.check);
        MenuItem item = ((AddBinding) binding).toolbar.getMenu().findItem(R.id.menuCheckUncheck);
        if (item != null) {
            item.setChecked(strikeThrough);
        }
    }

    /**
     * The tag color tints the status bar and the color menu icon, and the tag's sub color fills
     * the root background; with no tag the defaults are black and -1, which as an ARGB int is
     * opaque white.
     */
    public final void applyNoteColor(NoteBundle note) {
        int color = Color.BLACK;
        int background = -1;
        if (note.getTag() != null) {
            color = note.getTag().getColor();
        }
        if (note.getTag() != null) {
            background = note.getTag().getSubColor();
        }
        Menu menu = ((AddBinding) binding).toolbar.getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.menuColor);
            if (item != null && item.getIcon() != null) {
                CollectionUtils.tint(color, item.getIcon());
            }
        }
        ((AddBinding) binding).root.setBackgroundColor(background);

        final Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * An id missing from the current menu is ignored, so this works with either menu or an empty
     * one.
     */
    public final void setMenuItemTitle(int resId, int title) {
        MenuItem item = ((AddBinding) binding).toolbar.getMenu().findItem(resId);
        if (item != null) {
            item.setTitle(title);
        }
    }

    /**
     * Applies the same visibility to each listed id, skipping ids the inflated menu lacks.
     */
    public final void setMenuItemsVisible(int[] menuItemIndexes, boolean visible) {
        for (int resId : menuItemIndexes) {
            MenuItem item = ((AddBinding) binding).toolbar.getMenu().findItem(resId);
            if (item != null) {
                item.setVisible(visible);
            }
        }
    }

    /**
     * A reminder time above 0 shows the row with the time formatted as dd-MM HH:mm; 0, as set when
     * a reminder is cleared, hides the row.
     */
    public final void showReminder(NoteBundle note) {
        if (note.getContent().getReminderTime() > 0L) {
            ((AddBinding) binding).tvFlReminder.setVisibility(View.VISIBLE);
            ((AddBinding) binding).tvReminder.setText(DateFormatter.format(note.getContent().getReminderTime(), "dd-MM HH:mm"));
        } else {
            ((AddBinding) binding).tvFlReminder.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the menu from scratch. MAIN and ARCHIVE share menu_add and differ only in the
     * archive item's title; RECYCLER_BIN uses menu_add_trash; any other status leaves the menu
     * empty, so the later item updates find nothing. applyNoteColor runs after inflation because
     * it tints the newly inflated color icon.
     */
    public final void setupMenu(NoteBundle note) {
        ((AddBinding) binding).toolbar.getMenu().clear();
        switch (note.getContent().getStatus()) {
            case MAIN:
                ((AddBinding) binding).toolbar.inflateMenu(R.menu.menu_add);
                setMenuItemTitle(R.id.menuArchive, R.string.archive);
                break;
            case ARCHIVE:
                ((AddBinding) binding).toolbar.inflateMenu(R.menu.menu_add);
                setMenuItemTitle(R.id.menuArchive, R.string.un_archive);
                break;
            case RECYCLER_BIN:
                ((AddBinding) binding).toolbar.inflateMenu(R.menu.menu_add_trash);
                break;
            default:
                break;
        }
        // The pin item offers the opposite of the current state: a pinned note shows un_pin.
        setMenuItemTitle(R.id.menuPin, note.getContent().isPin() ? R.string.un_pin : R.string.pin);
        // Delete is hidden for a note that is not stored yet.
        setMenuItemsVisible(new int[]{R.id.menuDelete}, !note.isNewNote());
        applyNoteColor(note);
        // Save is shown and Edit hidden in edit mode; the reverse otherwise.
        if (viewModel.isEditing) {
            setMenuItemsVisible(new int[]{R.id.menuSave}, true);
            setMenuItemsVisible(new int[]{R.id.menuEdit}, false);
        } else {
            setMenuItemsVisible(new int[]{R.id.menuEdit}, true);
            setMenuItemsVisible(new int[]{R.id.menuSave}, false);
        }
    }

    /** Shows the note's reminder time (or hides the reminder row). */
    public final void showNote(NoteBundle note) {
        showReminder(note);
    }

    /** The part of the note's look that does not depend on the menu: its reminder row. */
    public final void bindNoteStyle(NoteBundle note) {
        showReminder(note);
    }

    /**
     * Builds the toolbar menu for the note (status, pin, color, save or edit) and shows its
     * checked state (the title struck through and the check item ticked for a complete note).
     */
    public final void bindNoteOptions(NoteBundle note) {
        setupMenu(note);
        setStrikeThrough(note.isComplete());
    }

    /** Whether every row is crossed: the title's strike-through and the check item follow it. */
    public final void setEditMode(boolean complete) {
        setStrikeThrough(complete);
    }

    /** After a status change (archive, unarchive, restore): the menu is rebuilt for the new status. */
    public final void onNoteUpdated(NoteBundle note) {
        setupMenu(note);
        setStrikeThrough(note.isComplete());
    }

    /**
     * Only records the count; nothing on screen changes here.
     */
    public final void showCheckedCount(int count) {
        checkedCount = count;
    }

    /**
     * Back always goes through save(true), and super.onBackPressed is not called, so this method
     * does not close the screen by itself.
     */
    @Override
    public final void onBackPressed() {
        save(true);
    }
}

package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import databinding.AdsBinding;

/**
 * View binding of layout/fragment_add.xml, the note editor: the views the code reads, by their ids.
 * AddActivity builds it as AddBinding (a subclass that only names it). NoteObserver switches between
 * view mode (the two click catchers over title and content, and the banner) and edit mode (the
 * undo/redo bar and the line above it) through the layout* aliases.
 */
public class ActivityAddBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton buttonRedo;
    public final MaterialButton buttonUndo;
    public final AppCompatEditText editContent;
    public final AppCompatEditText editTitle;
    public final FrameLayout flBottom;
    public final AdsBinding includeAds;
    public final View line;
    public final View line2;
    public final LinearLayout llStep;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final FrameLayout tvFlReminder;
    public final TextView tvLastUpdate;
    public final TextView tvReminder;
    public final View viewClickContent;
    public final View viewClickTitle;
    public final FrameLayout wrContainer;
    /** The title field. */
    public final AppCompatEditText titleEdit;
    /** The title field. */
    public final AppCompatEditText titleEditText;
    /** The content field. */
    public final AppCompatEditText contentEdit;
    /** The content field. */
    public final AppCompatEditText contentEditText;
    /** The "edited" time line. */
    public final TextView textEdited;
    /** The checklist rows. */
    public final RecyclerView recyclerCheckItems;
    /** The banner include. */
    public final AdsBinding includeAd;
    /** View mode: the banner area. */
    public final FrameLayout layoutAd;
    /** View mode: tapping the title starts editing. */
    public final View layoutViewMenu;
    /** View mode: tapping the content starts editing. */
    public final View layoutViewFooter;
    /** Edit mode: the line above the undo/redo bar. */
    public final View layoutEditMenu;
    /** Edit mode: the undo/redo bar. */
    public final LinearLayout layoutEditFooter;

    public ActivityAddBinding(ConstraintLayout rootView, MaterialButton buttonRedo,
            MaterialButton buttonUndo, AppCompatEditText editContent, AppCompatEditText editTitle,
            FrameLayout flBottom, AdsBinding includeAds, View line, View line2, LinearLayout llStep,
            RecyclerView recyclerView, ConstraintLayout root, MaterialToolbar toolbar,
            FrameLayout tvFlReminder, TextView tvLastUpdate, TextView tvReminder,
            View viewClickContent, View viewClickTitle, FrameLayout wrContainer) {
        this.rootView = rootView;
        this.buttonRedo = buttonRedo;
        this.buttonUndo = buttonUndo;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.flBottom = flBottom;
        this.includeAds = includeAds;
        this.line = line;
        this.line2 = line2;
        this.llStep = llStep;
        this.recyclerView = recyclerView;
        this.root = root;
        this.toolbar = toolbar;
        this.tvFlReminder = tvFlReminder;
        this.tvLastUpdate = tvLastUpdate;
        this.tvReminder = tvReminder;
        this.viewClickContent = viewClickContent;
        this.viewClickTitle = viewClickTitle;
        this.wrContainer = wrContainer;
        this.titleEdit = editTitle;
        this.titleEditText = editTitle;
        this.contentEdit = editContent;
        this.contentEditText = editContent;
        this.textEdited = tvLastUpdate;
        this.recyclerCheckItems = recyclerView;
        this.includeAd = includeAds;
        this.layoutAd = flBottom;
        this.layoutViewMenu = viewClickTitle;
        this.layoutViewFooter = viewClickContent;
        this.layoutEditMenu = line2;
        this.layoutEditFooter = llStep;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the drawer menu's views: its scroll root, nine navigation buttons, the version text and
 * the sync marker. All are handed in already found and stored as given. HomeBinding keeps an
 * instance of this class as its menu field, so home code reaches these buttons through that nested
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/layout_home_menu.xml (the drawer included as menu in fragment_home): the
 * views the code reads, by their ids.
 */
public final class MenuLayoutBinding implements ViewBinding {
    public final NestedScrollView root;
    public final MaterialButton btnArchive;
    public final MaterialButton btnCalendar;
    public final MaterialButton btnNotes;
    public final MaterialButton btnPrivacyPolicy;
    public final MaterialButton btnRecycleBin;
    public final MaterialButton btnReminders;
    public final MaterialButton btnSettings;
    public final MaterialButton btnSyncData;
    public final MaterialButton btnTheme;
    public final TextView tvVersion;
    public final View viewCountSync;

    /**
     * The nine MaterialButton parameters share one type, so the compiler cannot catch two of them
     * given in the wrong order. They come in alphabetical order after the root, which makes a slip
     * easier to spot.
     */
    public MenuLayoutBinding(NestedScrollView root, MaterialButton btnArchive,
            MaterialButton btnCalendar, MaterialButton btnNotes, MaterialButton btnPrivacyPolicy,
            MaterialButton btnRecycleBin, MaterialButton btnReminders, MaterialButton btnSettings,
            MaterialButton btnSyncData, MaterialButton btnTheme, TextView tvVersion,
            View viewCountSync) {
        this.root = root;
        this.btnArchive = btnArchive;
        this.btnCalendar = btnCalendar;
        this.btnNotes = btnNotes;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnRecycleBin = btnRecycleBin;
        this.btnReminders = btnReminders;
        this.btnSettings = btnSettings;
        this.btnSyncData = btnSyncData;
        this.btnTheme = btnTheme;
        this.tvVersion = tvVersion;
        this.viewCountSync = viewCountSync;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}

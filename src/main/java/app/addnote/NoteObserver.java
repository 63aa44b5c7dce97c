/*
 * Redraws the add screen from each new note value. Title, content, edit time, style and options
 * are filled from the note. The menus, footers, ad and keyboard are switched by the view model's
 * edit flag, and the check list adapter is rebuilt from the note's items. It also uses up the
 * one-shot focusViewId set by the click listeners and ends by showing how many items are checked.
 */
package app.addnote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.adapter.ItemAdapter;
import app.ads.AdHelper;
import app.platform.PlatformChecks;
import utils.CollectionUtils;
import app.databinding.ActivityAddBinding;
import databinding.AdsBinding;
import app.input.KeyboardUtils;
import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteType;
import app.support.FocusRunnable;
import app.ui.delegate.AddCheckItemAdapter;
import app.ui.delegate.CheckListItemAdapter;
import app.time.DateFormatter;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebinds the whole add screen on each note change. isEditing true shows the edit layout, and
 * false shows the view layout.
 */
public final class NoteObserver implements Observer {
    public final AddActivity activity;

    public NoteObserver(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AddActivity activity = this.activity;
        NoteBundle noteBundle = (NoteBundle) obj;
        ((ActivityAddBinding) activity.binding).editTitle.setText(noteBundle.getContent().getTitle());
        ((ActivityAddBinding) activity.binding).editContent.setText(noteBundle.getContent().getContent());
        TextView textEdited = ((ActivityAddBinding) activity.binding).textEdited;
        Object[] formatArgs = new Object[1];
        // The edit time is formatted as day-month and 24-hour time, e.g. 05-03 14:07, and placed
        // into the format_editted string.
        formatArgs[0] = DateFormatter.format(noteBundle.getContent().getLastUpdateTime(), "dd-MM HH:mm");
        textEdited.setText(activity.getString(R.string.format_editted, formatArgs));
        activity.bindNoteStyle(noteBundle);
        if (activity.viewModel.isEditing) {
            ((ActivityAddBinding) activity.binding).layoutViewMenu.setVisibility(View.GONE);
            ((ActivityAddBinding) activity.binding).layoutViewFooter.setVisibility(View.GONE);
            // In edit mode the add-row delegate becomes a footer, which gives AddCheckItemListener
            // a row to click for a new item.
            activity.adapter.addFooter(new AddCheckItemAdapter());
            ((ActivityAddBinding) activity.binding).layoutEditMenu.setVisibility(View.VISIBLE);
            ((ActivityAddBinding) activity.binding).layoutEditFooter.setVisibility(View.VISIBLE);
            ((ActivityAddBinding) activity.binding).layoutAd.setVisibility(View.GONE);
            int focusViewId = activity.viewModel.focusViewId;
            // A positive id means a click listener asked for focus; only edit_content and
            // edit_title are matched, and any other id leaves view null so no focus is posted.
            if (focusViewId > 0) {
                View view = null;
                if (focusViewId != R.id.edit_content) {
                    if (focusViewId == R.id.edit_title) {
                        view = ((ActivityAddBinding) activity.binding).editTitle;
                    }
                } else {
                    view = ((ActivityAddBinding) activity.binding).editContent;
                }
                if (view != null) {
                    view.postDelayed(new FocusRunnable(view, 1), 200L);
                }
                // The id is reset to 0 even when no view matched, so each request is acted on at
                // most once.
                activity.viewModel.focusViewId = 0;
            }
        } else {
            ((ActivityAddBinding) activity.binding).layoutViewMenu.setVisibility(View.VISIBLE);
            ((ActivityAddBinding) activity.binding).layoutViewFooter.setVisibility(View.VISIBLE);
            // View mode drops the add-row footer again and hides the keyboard.
            activity.adapter.removeAllFooters();
            ((ActivityAddBinding) activity.binding).layoutEditMenu.setVisibility(View.GONE);
            ((ActivityAddBinding) activity.binding).layoutEditFooter.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(activity);
            // The banner is shown and loaded only for non-premium users; for premium users this
            // branch leaves layoutAd's visibility as it was.
            if (!PlatformChecks.isPremium()) {
                ((ActivityAddBinding) activity.binding).layoutAd.setVisibility(View.VISIBLE);
                AdsBinding includeAd = ((ActivityAddBinding) activity.binding).includeAd;
                FrameLayout adContainer = (FrameLayout) includeAd.adContainer;
                AdHelper.loadBannerAd(activity, (FrameLayout) includeAd.adFrame, adContainer);
            }
        }
        (noteBundle.getContent().getType() == NoteType.NORMAL
                ? ((ActivityAddBinding) activity.binding).editContent
                : ((ActivityAddBinding) activity.binding).recyclerCheckItems).setVisibility(View.VISIBLE);
        // The title and content fields accept input only in edit mode.
        boolean editable = activity.viewModel.isEditing;
        View[] views = new View[2];
        ActivityAddBinding binding = (ActivityAddBinding) activity.binding;
        views[0] = binding.editTitle;
        views[1] = binding.editContent;
        for (int j = 0; j < 2; j++) {
            views[j].setEnabled(editable);
        }
        activity.bindNoteOptions(noteBundle);
        List<CheckItem> checkItems = noteBundle.getCheckItems();
        ItemAdapter adapter = activity.adapter;
        AddViewModel viewModel = activity.viewModel;
        ArrayList list = new ArrayList<>();
        // When the note has no items, list stays empty and setItems receives an empty list.
        if (CollectionUtils.isNotEmpty(checkItems)) {
            for (int i = 0; i < checkItems.size(); i++) {
                CheckItem checkItem = checkItems.get(i);
                // Each row is built with the current edit flag, so rows match the mode chosen
                // above.
                list.add(new CheckListItemAdapter(checkItem, viewModel.isEditing));
            }
        }
        adapter.setItems(list);
        // Counted after the note's rows have replaced the adapter's items.
        activity.showCheckedCount(activity.viewModel.countCheckedItems(activity.adapter.items));
    }
}

/*
 * Builds one detached view per note for PDF export and runs as a Callable. Each note inflates
 * layout_export_pdf, checks that its required children exist, and fills them with the last-edit
 * time, an optional reminder, the title, the tag color, and either body text or inflated checklist
 * rows. Each page is wrapped in a vertical LinearLayout. The wrapper, each checklist row and the
 * page root all get the screen width with wrap-content height, so pages share one width when
 * ExportConsumer measures them.
 */
package app.export;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteType;
import utils.CollectionUtils;
import app.time.DateFormatter;
import androidx.viewbinding.ViewBindings;

import com.zalnotec.supernote.colornotes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PdfPageBuilder implements Callable<List<View>> {
    public final Context context;

    public final List<NoteBundle> items;

    public PdfPageBuilder(Context context, List<NoteBundle> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public List<View> call() {
        return buildPdfPageViews(context, items);
    }

    private List<View> buildPdfPageViews(Context context, List<NoteBundle> items) {
        List<View> views = new ArrayList<>();
        ViewGroup.LayoutParams params;
        // This is the screen width in pixels, used as the fixed width for every page.
        int w = context.getResources().getDisplayMetrics().widthPixels;
        for (NoteBundle item : items) {
            LinearLayout parent = new LinearLayout(context);
            parent.setOrientation(LinearLayout.VERTICAL);
            params = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent.setLayoutParams(params);

            // The layout is inflated with no parent, so its root params are replaced further down
            // before the page is wrapped.
            View vExport = LayoutInflater.from(context).inflate(R.layout.layout_export_pdf, null, false);

            // Each lookup is checked. A missing child throws a NullPointerException naming the
            // resource, which fails the Single and sends the failure to ExportErrorHandler.
            TextView tvContent = (TextView) ViewBindings.findChildViewById(vExport, R.id.edit_content);
            if (tvContent == null) {
                throw missingView(vExport, R.id.edit_content);
            }
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(vExport, R.id.edit_title);
            if (tvTitle == null) {
                throw missingView(vExport, R.id.edit_title);
            }
            View viewLine = ViewBindings.findChildViewById(vExport, R.id.line);
            if (viewLine == null) {
                throw missingView(vExport, R.id.line);
            }
            LinearLayout llChecklist = (LinearLayout) ViewBindings.findChildViewById(vExport, R.id.recyclerView);
            if (llChecklist == null) {
                throw missingView(vExport, R.id.recyclerView);
            }
            FrameLayout flReminder = (FrameLayout) ViewBindings.findChildViewById(vExport, R.id.tv_fl_reminder);
            if (flReminder == null) {
                throw missingView(vExport, R.id.tv_fl_reminder);
            }
            TextView tvLastUpdate = (TextView) ViewBindings.findChildViewById(vExport, R.id.tv_last_update);
            if (tvLastUpdate == null) {
                throw missingView(vExport, R.id.tv_last_update);
            }
            TextView tvReminder = (TextView) ViewBindings.findChildViewById(vExport, R.id.tv_reminder);
            if (tvReminder == null) {
                throw missingView(vExport, R.id.tv_reminder);
            }
            ImageView viewColor = (ImageView) ViewBindings.findChildViewById(vExport, R.id.viewColor);
            if (viewColor == null) {
                throw missingView(vExport, R.id.viewColor);
            }

            ConstraintLayout item_view = (ConstraintLayout) vExport;

            // The last-update time is shown as day-month and 24-hour time, inserted into the
            // format_editted string.
            tvLastUpdate.setText(context.getString(R.string.format_editted, DateFormatter.format(item.getContent().getLastUpdateTime(), "dd-MM HH:mm")));

            // A reminder time of zero or less means no reminder. GONE removes the reminder frame
            // from the layout entirely.
            if (item.getContent().getReminderTime() > 0) {
                flReminder.setVisibility(View.VISIBLE);
                tvReminder.setText(DateFormatter.format(item.getContent().getReminderTime(), "dd-MM HH:mm"));
            } else {
                flReminder.setVisibility(View.GONE);
            }

            tvTitle.setText(item.getContent().getTitle());

            // With no tag, viewColor keeps whatever visibility the layout gives it. With a tag, it
            // is shown and tinted with the tag's color through a color filter.
            if (item.getTag() != null) {
                viewColor.setVisibility(View.VISIBLE);
                int color = item.getTag().getColor();
                ImageView[] imgs = new ImageView[]{viewColor};
                for (int k = 0; k < 1; k++) {
                    imgs[k].setColorFilter(color);
                }
            }

            // The title is struck through when the note is complete and left plain otherwise.
            CollectionUtils.setStrikeThrough(tvTitle, item.isComplete());

            // NORMAL notes show their text. Every other type shows the checklist container
            // instead.
            if (item.getContent().getType() == NoteType.NORMAL) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.getContent().getContent());
            } else {
                llChecklist.setVisibility(View.VISIBLE);
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                int widthChecklist = context.getResources().getDisplayMetrics().widthPixels;
                // Each CheckItem gets its own inflated row, added in list order, with a checked or
                // unchecked icon and a strike-through when crossed.
                for (CheckItem value : item.getCheckItems()) {
                    View v = layoutInflater.inflate(R.layout.item_check_list_export, null, false);
                    ImageView imgChecklist = (ImageView) ViewBindings.findChildViewById(v, R.id.checkbox);
                    if (imgChecklist == null) {
                        throw missingView(v, R.id.checkbox);
                    }
                    TextView tvChecklist = (TextView) ViewBindings.findChildViewById(v, R.id.edit);
                    if (tvChecklist == null) {
                        throw missingView(v, R.id.edit);
                    }
                    LinearLayout llItemCheckList = (LinearLayout) v;

                    imgChecklist.setImageResource(value.isCross() ? R.drawable.ic_chk_checked : R.drawable.ic_unchecked);
                    tvChecklist.setText(value.getTitle());
                    CollectionUtils.setStrikeThrough(tvChecklist, value.isCross());

                    params = new ViewGroup.LayoutParams(widthChecklist, ViewGroup.LayoutParams.WRAP_CONTENT);
                    llItemCheckList.setLayoutParams(params);
                    llChecklist.addView(llItemCheckList);
                }
            }

            w = context.getResources().getDisplayMetrics().widthPixels;
            params = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            item_view.setLayoutParams(params);

            parent.addView(item_view);
            views.add(parent);
        }
        return views;
    }

    /**
     * Builds the exception thrown for a missing child view. getResourceName puts the id's full
     * resource name in the message.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Renders one calendar scheme as a checkbox row in a selectable list. The inflated layout's root
 * must be a LinearLayout holding a checkbox child; creation fails with that child's resource name
 * if it is absent. On bind, the scheme's text becomes the checkbox label, and its cross flag sets
 * both the checked state and, through CollectionUtils.applyCrossStyle, the checkbox's style.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.ScaleCheckBox;
import com.haibin.calendarview.Calendar;

import java.util.List;

import app.adapter.ItemAdapter;
import app.databinding.ItemTaskCalendarBinding;
import utils.CollectionUtils;
import androidx.viewbinding.ViewBindings;
import app.holder.BaseViewHolder;

public final class CalendarCheckAdapter extends BaseNoteDelegate {

    /**
     * The one scheme this delegate shows; every bind reads it afresh, so replacing it takes effect
     * on the next bind.
     */
    public Calendar.Scheme scheme;

    public CalendarCheckAdapter(Calendar.Scheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_calendar, parent, false);
        // The lookup fails at creation rather than later at bind time, when the holder would
        // otherwise hold a null checkbox.
        ScaleCheckBox checkBox = (ScaleCheckBox) ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.checkbox);
        if (checkBox == null) {
            String resourceName = view.getResources().getResourceName(com.karumi.dexter.R.id.checkbox);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast requires the layout's top view to be a LinearLayout.
        LinearLayout layout = (LinearLayout) view;
        ItemTaskCalendarBinding binding = new ItemTaskCalendarBinding(layout, checkBox);
        return new CalendarCheckViewHolder(binding, adapter);
    }

    /**
     * Position and payloads are ignored; the holder always receives this delegate's scheme.
     */
    @Override
    public void onBindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ((CalendarCheckViewHolder) holder).bindScheme(scheme);
    }

    public static  final class CalendarCheckViewHolder extends BaseViewHolder {

        public ItemTaskCalendarBinding binding;

        public CalendarCheckViewHolder(ItemTaskCalendarBinding binding, ItemAdapter adapter) {
            super(binding.rootView, adapter, false);
            this.binding = binding;
        }

        /**
         * Text, checked state and cross style are all set on each bind, so a recycled holder keeps
         * nothing from its previous scheme.
         */
        public void bindScheme(Calendar.Scheme scheme) {
            binding.checkbox.setText(scheme.getScheme());
            binding.checkbox.setChecked(scheme.isCross());
            CollectionUtils.applyCrossStyle(binding.checkbox, scheme.isCross());
        }
    }
}

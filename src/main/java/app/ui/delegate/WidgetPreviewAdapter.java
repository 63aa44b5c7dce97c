/*
 * Shows one WidgetType as a selectable preview tile. The inflated layout's root must be a
 * ConstraintLayout containing an imagePreview child; creation fails with that child's resource
 * name if it is absent. On bind, the image shows the widget's previewIcon, and the root's selected
 * state mirrors the adapter's selection for that position.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;

import java.util.List;

import app.adapter.ItemAdapter;
import app.model.WidgetType;
import app.preview.PreviewBinding;
import androidx.viewbinding.ViewBindings;
import app.holder.BaseViewHolder;

public final class WidgetPreviewAdapter extends BaseNoteDelegate {

    /**
     * The widget type this delegate shows; its previewIcon is a drawable resource id.
     */
    public WidgetType widget;

    public WidgetPreviewAdapter(WidgetType widget) {
        this.widget = widget;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, ItemAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_widget, parent, false);
        AppCompatImageView imagePreview = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imagePreview);
        if (imagePreview == null) {
            String resourceName = view.getResources().getResourceName(R.id.imagePreview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast requires the layout's top view to be a ConstraintLayout.
        PreviewBinding binding = new PreviewBinding((ConstraintLayout) view, imagePreview);
        return new WidgetViewHolder(binding, adapter);
    }

    @Override
    public void onBindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        WidgetViewHolder widgetViewHolder = (WidgetViewHolder) holder;
        WidgetType widget = this.widget;
        // The selected state is set on every bind, both true and false, so a recycled tile does
        // not keep an earlier selection.
        boolean selected = adapter.isSelected(position);
        ((ConstraintLayout) widgetViewHolder.binding.root).setSelected(selected);
        ((AppCompatImageView) widgetViewHolder.binding.image).setImageResource(widget.previewIcon);
    }

    public static final class WidgetViewHolder extends BaseViewHolder {

        public PreviewBinding binding;

        public WidgetViewHolder(PreviewBinding binding, ItemAdapter adapter) {
            // The binding's root is passed as the holder's item view.
            super((ConstraintLayout) binding.root, adapter, false);
            this.binding = binding;
        }
    }
}

package app.preview;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_add_widget.xml: the views the code reads, by their ids.
 */
public final class PreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imagePreview;
    /** The preview image, as WidgetPreviewAdapter names it. */
    public final AppCompatImageView image;

    public PreviewBinding(ConstraintLayout root, AppCompatImageView imagePreview) {
        this.root = root;
        this.imagePreview = imagePreview;
        this.image = imagePreview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

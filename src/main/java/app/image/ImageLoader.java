package app.image;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads pictures (asset, file and web addresses) into image views.
 */
public final class ImageLoader {

    /**
     * Built from the first view's application context. Picasso.get() needs the library's own
     * content provider to have run first, which not every host does (Robolectric does not).
     */
    private static Picasso picasso;

    private ImageLoader() {
    }

    private static Picasso picasso(ImageView view) {
        if (picasso == null) {
            picasso = new Picasso.Builder(view.getContext().getApplicationContext()).build();
        }
        return picasso;
    }

    /**
     * Shows the picture at path in view, resized to width x height and cropped to fill when both
     * are above 0. An empty path clears the view.
     */
    public static void load(ImageView view, String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            picasso(view).cancelRequest(view);
            view.setImageDrawable(null);
            return;
        }
        into(picasso(view).load(path), view, width, height);
    }

    public static void load(ImageView view, Uri uri, int width, int height) {
        if (uri == null) {
            picasso(view).cancelRequest(view);
            view.setImageDrawable(null);
            return;
        }
        into(picasso(view).load(uri), view, width, height);
    }

    private static void into(RequestCreator request, ImageView view, int width, int height) {
        if (width > 0 && height > 0) {
            request = request.resize(width, height).centerCrop();
        }
        request.into(view);
    }
}

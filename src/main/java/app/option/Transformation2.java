package app.option;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a {@link ResourceHolder} to a given size.
 *
 * @param <T> The type of resource that will be transformed.
 */
public interface Transformation2<T> extends Key {
    /**
     * Returns a transformed {@link ResourceHolder} for the given input
     * {@link ResourceHolder} with the given width and height.
     *
     * @param context
     * @param resource   The {@link ResourceHolder} to transform.
     * @param outWidth   The width of the transformed resource.
     * @param outHeight  The height of the transformed resource.
     */
    Resource transform(GlideContext context, Resource resource, int outWidth, int outHeight);
}

package utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers shared across the app: collection checks, theme colours, text and drawable
 * styling, and network state.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** A new list holding the elements in iteration order; empty for null. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The colour the context's theme gives the attribute: a colour value or a colour resource.
     *
     * @throws IllegalArgumentException if the theme does not define the attribute
     */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute not set: " + attr);
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** The same as {@link #resolveColor(Context, int)}. */
    public static int resolveThemeColor(Context context, int attr) {
        return resolveColor(context, attr);
    }

    /** Tints the drawable with the colour; a null drawable is left alone. */
    public static void tint(int color, Drawable drawable) {
        if (drawable != null) {
            drawable.mutate().setTint(color);
        }
    }

    /** The same as {@link #tint(int, Drawable)}. */
    public static void setBackgroundTint(int color, Drawable drawable) {
        tint(color, drawable);
    }

    /** Strikes the text through, or removes the strike, keeping the other paint flags. */
    public static void setStrikeThrough(TextView textView, boolean strike) {
        int flags = textView.getPaintFlags();
        textView.setPaintFlags(strike ? flags | Paint.STRIKE_THRU_TEXT_FLAG
                : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** The style of a crossed (done) check item: struck through. */
    public static void applyCrossStyle(TextView textView, boolean crossed) {
        setStrikeThrough(textView, crossed);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Whether the active network can reach the internet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}

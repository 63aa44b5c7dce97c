package app.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalnotec.supernote.colornotes.R;

/** Links the settings screen opens: the app's store page (rate) and the like page. */
public final class StoreLinks {

    private StoreLinks() {
    }

    /** Opens the store page of packageName in the store app, or on the web without one. */
    public static void rate(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException exception) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The address of the like page. */
    public static String likePageUrl(Context context) {
        return context.getString(R.string.like_page_url);
    }
}

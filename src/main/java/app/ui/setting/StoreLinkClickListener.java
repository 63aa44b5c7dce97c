/*
 * Opens the address from StoreLinks.likePageUrl in whatever app handles ACTION_VIEW. Any exception
 * on the way, such as no matching app, is printed and swallowed, so the click never crashes the
 * screen.
 */
package app.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public StoreLinkClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.requireContext();
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets startActivity work even when the fragment's context is not an
            // activity.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            rateIntent.setData(Uri.parse(StoreLinks.likePageUrl(context)));
            context.startActivity(rateIntent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

/*
 * Shares the app as plain text. The subject is the app name, and the body names the app followed
 * by a store details link ending in the app's package name. The text goes out through an
 * ACTION_SEND intent started from the settings fragment's context.
 */
package app.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;
import com.karumi.dexter.R;

public final class ShareAppClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public ShareAppClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.requireContext();
        String packageName = context.getPackageName();
        String appName = context.getResources().getString(R.string.app_name);
        // The link is built from getPackageName(), so it always points at the running build's own
        // application id.
        String shareContent = "New " + appName + " on GOOGLE PLAY Download Now \n "
                + appName + " \n https://play.google.com/store/apps/details?id=" + packageName;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        // Started directly with no chooser and no try block, so a device with no ACTION_SEND
        // handler throws ActivityNotFoundException here.
        context.startActivity(shareIntent);
    }
}

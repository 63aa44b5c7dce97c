package setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

/**
 * The feedback item of the settings screen: opens an e-mail app (ACTION_SENDTO, mailto:) with the
 * feedback address and the app's name as subject. Without an e-mail app a toast says it failed.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public FeedbackClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {context.getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " - "
                + context.getString(R.string.feedback));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}

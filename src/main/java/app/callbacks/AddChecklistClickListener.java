package app.callbacks;

import android.view.View;

import androidx.core.os.BundleKt;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import app.databinding.HomeBinding;
import app.model.NoteType;
import kotlin.Pair;

/**
 * Opens the add screen for a new checklist (extrasScreenFrom = CHECKLIST). kind 1 is the home
 * screen's add menu, which is closed first; no other kind is in use.
 */
public final class AddChecklistClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public AddChecklistClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((HomeBinding) fragment.binding).menuAdd.close(false);
        }
        fragment.navigate(R.id.toAdd, BundleKt.bundleOf(new Pair<>("extrasScreenFrom", NoteType.CHECKLIST)));
    }
}

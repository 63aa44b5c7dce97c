/*
 * Deferred action chosen by an integer kind fixed at construction. For any non-zero kind it treats
 * target as a HomeFragment and extras as a NoteBundle, then navigates to the add destination with
 * that note attached.
 */
package app.support;

import kotlin.Pair;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;

import androidx.core.os.BundleKt;
import app.model.NoteBundle;

import java.util.Collections;

public final class ExtrasRunnable implements Runnable {
    public final int switching_field;

    public final Object target;

    public final Object extras;


    public ExtrasRunnable(Object obj, Object obj2, int kind) {
        this.switching_field = kind;
        this.target = obj;
        this.extras = obj2;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ((EmptyCursorFactory)this.target).getClass();
                Collections.emptyList();
                throw null;
            default:
                HomeFragment homeFragment = (HomeFragment)this.target;
                NoteBundle note = (NoteBundle)this.extras;
                // The note goes into the navigation arguments as one bundle entry keyed
                // extrasData.
                homeFragment.navigate(R.id.toAdd, BundleKt.bundleOf(new Pair<>("extrasData", note)));
                return;
        }
    }
}

/*
 * Hook that ActivityInjectionListener calls on an activity's component to hand over an
 * AddActivity.
 */
package app.addnote;

import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;

public interface FileSaveCallback {
    void onSaved(AddActivity addActivity);
}

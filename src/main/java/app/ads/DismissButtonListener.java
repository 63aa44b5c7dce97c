/*
 * Click listener that only dismisses the dialog it is attached to, whichever button was pressed.
 */
package app.ads;

import android.content.DialogInterface;

public final class DismissButtonListener implements DialogInterface.OnClickListener {

    public DismissButtonListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

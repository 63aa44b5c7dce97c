/*
 * Holds the export dialog's root and its four buttons, for cancel, external, PDF and text; it
 * inflates nothing, so whoever builds it must pass views already found in that layout.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/dialog_export_dialog.xml: the views the code reads, by their ids.
 */
public final class ExportDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonExternal;
    public final MaterialButton buttonPdf;
    public final MaterialButton buttonTxt;

    /**
     * Buttons are taken in the order cancel, external, pdf, txt; all are MaterialButton, so
     * swapped arguments still compile.
     */
    public ExportDialogBinding(FrameLayout root, MaterialButton buttonCancel,
            MaterialButton buttonExternal, MaterialButton buttonPdf, MaterialButton buttonTxt) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonExternal = buttonExternal;
        this.buttonPdf = buttonPdf;
        this.buttonTxt = buttonTxt;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

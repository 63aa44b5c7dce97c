/*
 * Holds the language dialog's list and its cancel and save buttons, each set once in the
 * constructor. getRoot returns the outer frame.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/dialog_change_language.xml: the views the code reads, by their ids.
 */
public final class DialogChangeLanguageBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonSave;
    public final RecyclerView recyclerView;

    /**
     * buttonCancel and buttonSave share the MaterialButton type, so their order in the call alone
     * decides which one is which.
     */
    public DialogChangeLanguageBinding(FrameLayout root, MaterialButton buttonCancel,
            MaterialButton buttonSave, RecyclerView recyclerView) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

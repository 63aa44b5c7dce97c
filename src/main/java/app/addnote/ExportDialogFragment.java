/*
 * Dialog offering the export choices for a note, built on CallbackDialog whose callback is an
 * ExportDialogListener. setupContent binds the layout's views by id and fails fast if any is
 * absent. It then gives each button a small listener object: cancel only dismisses, and PDF
 * dismisses and then calls onPdfExport. The listener interface also has two default methods that
 * forward to the share and text exports.
 */
package app.addnote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.button.MaterialButton;

import app.databinding.ExportDialogBinding;
import androidx.viewbinding.ViewBindings;
import ui.dialog.CallbackDialog;

public class ExportDialogFragment extends CallbackDialog<ExportDialogFragment.ExportDialogListener> {
    public static final int DISMISS_CODE = 0;
    /**
     * Null until setupContent succeeds; it is assigned only after every required view has been
     * found.
     */
    public ExportDialogBinding binding;

    public ExportDialogFragment() {
        super(R.layout.dialog_export_dialog);
    }

    @Override
    public final void setupContent() {
        // requireView throws when no view exists yet, so this must run after the layout is
        // inflated.
        View view = requireView();
        // id always holds the last id tried, so on failure the message names the view that was not
        // found; if buttonPdf is absent, for example, the message names buttonPdf.
        int id;
        id = R.id.buttonCancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (buttonCancel != null) {
            id = R.id.buttonExternal;
            MaterialButton buttonExternal = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (buttonExternal != null) {
                id = R.id.buttonPdf;
                MaterialButton buttonPdf = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (buttonPdf != null) {
                    id = R.id.buttonTxt;
                    MaterialButton buttonTxt = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (buttonTxt != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        // tvTitle is only checked for presence; the binding constructor does not
                        // take it.
                        if (tvTitle != null) {
                            binding = new ExportDialogBinding((FrameLayout) view, buttonCancel, buttonExternal, buttonPdf, buttonTxt);
                            // Cancel uses the local reference while the other buttons go through
                            // the new binding; both refer to the same views.
                            buttonCancel.setOnClickListener(new SwitchClickListener(this, 1));
                            binding.buttonPdf.setOnClickListener(new FragmentClickListener(this, 0));
                            binding.buttonExternal.setOnClickListener(new ActionClickListener(this, 1));
                            binding.buttonTxt.setOnClickListener(new UndoRedoClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Implemented by the host that receives the user's export choice.
     */
    public interface ExportDialogListener {
        void onExternalExport();

        void onPdfExport();

        void onTxtExport();

        /** The same as {@link #onExternalExport()} (share the note), under the name the button uses. */
        default void onExportAsImage() {
            onExternalExport();
        }

        /** The same as {@link #onTxtExport()}, under the name the button uses. */
        default void onExportAsText() {
            onTxtExport();
        }
    }
}

package ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalnotec.supernote.colornotes.R;

public abstract class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Sets the content view up once it exists; by default it runs {@link #setupViews()}. */
    public void setupContent() {
        setupViews();
    }

    /** The setup hook of the dialogs that override this name instead of setupContent. */
    public void setupViews() {
    }

    public int getThemeResId() {
        return R.style.style_dialog_90;
    }

    /**
     * Shows this dialog unless a fragment with the same tag is already present.
     */
    public final void showIfAbsent(FragmentManager fragmentManager) {
        // The tag is the concrete class name, so there is one instance per subclass. Any exception
        // is swallowed and the dialog just doesn't show.
        try {
            if (fragmentManager.findFragmentByTag(getClass().getName()) != null) return;
            show(fragmentManager, getClass().getName());
        } catch (Exception unused) {
        }
    }

    /** The same as {@link #showIfAbsent(FragmentManager)}. */
    public final void show(FragmentManager fragmentManager) {
        showIfAbsent(fragmentManager);
    }

    /** The same as {@link #showIfAbsent(FragmentManager)}. */
    public final void showDialog(FragmentManager fragmentManager) {
        showIfAbsent(fragmentManager);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is built, and onCreate runs ahead of
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, getThemeResId());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The inflated contentLayoutId view exists here, so setupContent can look up its children.
        setupContent();
    }
}

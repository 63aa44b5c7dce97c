/*
 * Holds the sync screen's views in final public fields so code can reach them without repeated
 * lookups. The constructor only stores the thirteen views it is given, in parameter order. It
 * neither inflates nor searches, so the caller must pass views already found in one inflated
 * layout. getRoot hands back the same ConstraintLayout that ViewBinding users treat as the
 * screen's top view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ji.adshelper.view.TemplateView;

/**
 * View binding of layout/fragment_sync.xml: the views the code reads, by their ids.
 */
public final class FragmentSyncBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adsGroup;
    public final MaterialButton buttonAction;
    public final MaterialButton buttonSyncNow;
    public final CardView cardAvatar;
    public final AppCompatImageView imageAvatar;
    public final View line;
    /**
     * Its type comes from the com.ji.adshelper library; this class only keeps the reference and
     * sets nothing on it.
     */
    public final TemplateView templateView;
    public final MaterialToolbar toolbar;
    public final TextView tvAccountEmail;
    public final TextView tvAccountName;
    public final TextView tvAvatarName;
    public final TextView tvCountSync;

    /**
     * Arguments are matched by position, and several share a type (two MaterialButtons, four
     * TextViews). Swapping two of them still compiles but wires the wrong view, so keep the order
     * in step with the fields.
     */
    public FragmentSyncBinding(ConstraintLayout root, FrameLayout adsGroup,
            MaterialButton buttonAction, MaterialButton buttonSyncNow, CardView cardAvatar,
            AppCompatImageView imageAvatar, View line, TemplateView templateView,
            MaterialToolbar toolbar, TextView tvAccountEmail, TextView tvAccountName,
            TextView tvAvatarName, TextView tvCountSync) {
        this.root = root;
        this.adsGroup = adsGroup;
        this.buttonAction = buttonAction;
        this.buttonSyncNow = buttonSyncNow;
        this.cardAvatar = cardAvatar;
        this.imageAvatar = imageAvatar;
        this.line = line;
        this.templateView = templateView;
        this.toolbar = toolbar;
        this.tvAccountEmail = tvAccountEmail;
        this.tvAccountName = tvAccountName;
        this.tvAvatarName = tvAvatarName;
        this.tvCountSync = tvCountSync;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the exact instance given to the constructor, so it is the same object as the
        // root field.
        return root;
    }
}

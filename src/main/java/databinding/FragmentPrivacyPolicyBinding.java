/*
 * Holds the privacy policy screen's open button, footer text and layouts, each set once in the
 * constructor. getRoot returns the root argument.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_privacy_policy.xml: the views the code reads, by their ids.
 */
public final class FragmentPrivacyPolicyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnOpen;
    public final TextView footerTv1;
    public final ConstraintLayout rootLayout;

    /**
     * root and rootLayout are separate ConstraintLayout parameters, and getRoot hands back root,
     * not rootLayout.
     */
    public FragmentPrivacyPolicyBinding(ConstraintLayout root, MaterialButton btnOpen,
            TextView footerTv1, ConstraintLayout rootLayout) {
        this.root = root;
        this.btnOpen = btnOpen;
        this.footerTv1 = footerTv1;
        this.rootLayout = rootLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

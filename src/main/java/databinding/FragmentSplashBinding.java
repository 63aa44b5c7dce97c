/*
 * Holds the splash screen's two text views and its root layout, each set once in the constructor.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_splash.xml: the views the code reads, by their ids.
 */
public final class FragmentSplashBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView afterLogoTv;
    public final TextView messageAdsTv;

    /**
     * afterLogoTv and messageAdsTv are both TextViews, so only their order in the call keeps the
     * two apart.
     */
    public FragmentSplashBinding(RelativeLayout root, TextView afterLogoTv, TextView messageAdsTv) {
        this.root = root;
        this.afterLogoTv = afterLogoTv;
        this.messageAdsTv = messageAdsTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

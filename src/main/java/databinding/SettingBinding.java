/*
 * Holds the settings screen's views: nine LinearLayout rows, a nested ads binding, the toolbar and
 * the TextView tvLanguage, all under a LinearLayout root. The constructor stores each argument
 * unchanged, and getRoot returns the root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout/fragment_setting.xml: the views the code reads, by their ids.
 */
public final class SettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout btnExport;
    public final LinearLayout btnFeedback;
    public final LinearLayout btnLanguage;
    public final LinearLayout btnPremium;
    public final LinearLayout btnWidget;
    public final LinearLayout buttonLikeFb;
    public final LinearLayout buttonMoreApp;
    public final LinearLayout buttonRate;
    public final LinearLayout buttonShare;
    /**
     * Held as a whole binding object rather than a single View, so its contents are reached
     * through it.
     */
    public final AdsBinding adsBinding;
    public final MaterialToolbar toolbar;
    public final TextView tvLanguage;

    /**
     * Nine consecutive LinearLayout parameters follow a root of the same type. A swapped pair
     * compiles silently and wires the wrong row, so keep this order matching the fields.
     */
    public SettingBinding(LinearLayout root, LinearLayout btnExport, LinearLayout btnFeedback,
            LinearLayout btnLanguage, LinearLayout btnPremium, LinearLayout btnWidget,
            LinearLayout buttonLikeFb, LinearLayout buttonMoreApp, LinearLayout buttonRate,
            LinearLayout buttonShare, AdsBinding adsBinding, MaterialToolbar toolbar,
            TextView tvLanguage) {
        this.root = root;
        this.btnExport = btnExport;
        this.btnFeedback = btnFeedback;
        this.btnLanguage = btnLanguage;
        this.btnPremium = btnPremium;
        this.btnWidget = btnWidget;
        this.buttonLikeFb = buttonLikeFb;
        this.buttonMoreApp = buttonMoreApp;
        this.buttonRate = buttonRate;
        this.buttonShare = buttonShare;
        this.adsBinding = adsBinding;
        this.toolbar = toolbar;
        this.tvLanguage = tvLanguage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Builds the settings screen. bindViews checks twelve required child views, including the included
 * ads layout, and returns a SettingBinding or throws. setupView loads a banner ad, shows or hides
 * the widget entry by API level, shows the current language and gives each row its own click
 * listener. setupView casts binding to SettingBinding and the host activity to MainActivity, so it
 * must run after bindViews and only inside MainActivity.
 */
package com.zalnotec.supernote.colornotes.ui.feature.setting;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;

import app.ads.AdHelper;
import app.model.AppLanguage;

import app.ui.hilt.ActionClickListener;
import app.ui.hilt.NavigationClickListener;
import app.callbacks.MultiActionClickListener;

import app.ui.setting.DialogClickListener;
import setting.FeedbackClickListener;
import app.ui.setting.HiltInjectedFragment;
import app.ui.setting.LanguageClickListener;
import app.ui.setting.PremiumClickListener;
import app.ui.setting.SettingItemClickListener;
import app.ui.setting.SettingViewModel;
import app.ui.setting.ShareAppClickListener;
import app.ui.setting.StoreLinkClickListener;

import databinding.AdsBinding;
import databinding.SettingBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public class SettingFragment extends HiltInjectedFragment {
    public static final int DEFAULT_INDEX = 0;

    public SettingFragment() {
        super(R.layout.fragment_setting);
    }

    /**
     * Checks the twelve children in a fixed order, updating id before each lookup so the single
     * throw at the end names the first absent one. For example, if the toolbar is absent, every
     * earlier view was found and the exception names R.id.toolbar.
     */
    @Override
    public final ViewBinding bindViews() {
        View view = requireView();
        int id = R.id.btnExport;
        LinearLayout btnExport = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnExport);
        if (btnExport != null) {
            id = R.id.btnFeedback;
            LinearLayout btnFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnFeedback);
            if (btnFeedback != null) {
                id = R.id.btnLanguage;
                LinearLayout btnLanguage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnLanguage);
                if (btnLanguage != null) {
                    id = R.id.btnPremium;
                    LinearLayout btnPremium = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnPremium);
                    if (btnPremium != null) {
                        id = R.id.btnWidget;
                        LinearLayout btnWidget = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnWidget);
                        if (btnWidget != null) {
                            id = R.id.buttonLikeFb;
                            LinearLayout buttonLikeFb =
                                    (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonLikeFb);
                            if (buttonLikeFb != null) {
                                id = R.id.buttonMoreApp;
                                LinearLayout buttonMoreApp =
                                        (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonMoreApp);
                                if (buttonMoreApp != null) {
                                    id = R.id.buttonRate;
                                    LinearLayout buttonRate =
                                            (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonRate);
                                    if (buttonRate != null) {
                                        id = R.id.buttonShare;
                                        LinearLayout buttonShare =
                                                (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonShare);
                                        if (buttonShare != null) {
                                            id = R.id.include_ads;
                                            View includeAds = ViewBindings.findChildViewById(view, R.id.include_ads);
                                            if (includeAds != null) {
                                                // Kept in the binding because setupView reads its
                                                // bannerContainer and adContainer.
                                                AdsBinding adsBinding = AdsBinding.bind(includeAds);
                                                id = R.id.toolbar;
                                                MaterialToolbar toolbar =
                                                        (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.tvLanguage;
                                                    TextView tvLanguage =
                                                            (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguage);
                                                    if (tvLanguage != null) {
                                                        return new SettingBinding((LinearLayout) view, btnExport,
                                                                btnFeedback, btnLanguage, btnPremium, btnWidget,
                                                                buttonLikeFb, buttonMoreApp, buttonRate, buttonShare,
                                                                adsBinding, toolbar, tvLanguage);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null; id then holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Assumes bindViews has already produced a SettingBinding. The widget row is visible only on
     * API 26 (Oreo) and later and gone below that. The language label comes from the int stored
     * under PREF_LANG, read through MainActivity's adHelper with ENGLISH's ordinal passed
     * alongside the key. safeValueOf turns that int into an AppLanguage, and its previewName is
     * shown. The toolbar's navigation button and each of the nine rows get their own listener,
     * each holding this fragment.
     */
    @Override
    public final void setupView() {
        // Get ViewModel
        SettingViewModel viewModel = provide(SettingViewModel.class);
        // Load banner ad
        Context context = requireContext();
        // Hands the context and the ads layout's bannerContainer and adContainer, each cast to
        // FrameLayout, to AdHelper.
        AdHelper.loadBannerAd(context, (FrameLayout) ((SettingBinding) binding).adsBinding.bannerContainer,
                (FrameLayout) ((SettingBinding) binding).adsBinding.adContainer);
        // Ensures the fragment is still attached
        requireContext();
        // Hide widget button on Android versions below Oreo
        ((SettingBinding) binding).btnWidget
                .setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.VISIBLE : View.GONE);

        // Set current language
        AppLanguage lang = AppLanguage.safeValueOf(((MainActivity) requireActivity())
                .adHelper.getInt(AppLanguage.ENGLISH.ordinal(), "PREF_LANG"));
        ((SettingBinding) binding).tvLanguage.setText(lang.previewName);

        // Set up click listeners
        ((SettingBinding) binding).toolbar.setNavigationOnClickListener(new SettingItemClickListener(this));
        ((SettingBinding) binding).btnPremium.setOnClickListener(new PremiumClickListener(this));
        ((SettingBinding) binding).btnWidget.setOnClickListener(new DialogClickListener(this, 0));
        ((SettingBinding) binding).btnLanguage.setOnClickListener(new LanguageClickListener(this, 0));
        ((SettingBinding) binding).btnExport.setOnClickListener(new ActionClickListener(this, 1));
        ((SettingBinding) binding).buttonRate.setOnClickListener(new NavigationClickListener(this, 1));
        ((SettingBinding) binding).buttonShare.setOnClickListener(new ShareAppClickListener(this));
        ((SettingBinding) binding).buttonLikeFb.setOnClickListener(new StoreLinkClickListener(this));
        ((SettingBinding) binding).buttonMoreApp.setOnClickListener(new MultiActionClickListener(this, 2));
        ((SettingBinding) binding).btnFeedback.setOnClickListener(new FeedbackClickListener(this));
    }

    /** The toolbar's back button: leaves the settings screen. */
    public final void onSettingItemClick() {
        navigateUp();
    }
}

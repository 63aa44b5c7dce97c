/*
 * Shows the privacy policy screen and binds its views. On setup it sends the user on to the splash
 * destination when the stored first-install flag is false and the arguments do not set data to
 * true. Otherwise it makes the root layout visible. Either way the open button and the second
 * footer text get their click listeners.
 */
package com.zalnotec.supernote.colornotes.ui.feature.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.FragmentClickListener2;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.material.button.MaterialButton;

import databinding.FragmentPrivacyPolicyBinding;

import androidx.viewbinding.ViewBindings;

import fragment.BaseFragment;

import app.callbacks.ActivityActionClickListener;

import prefs.PreferenceStore;

public class PolicyFragment extends BaseFragment {

  /** The screen's state when it opens; the accept button reads it. */
  public static int initialState;

  /**
   * Must be set before initViews runs, since that method reads it first.
   */
  public PreferenceStore preferences;

  public PolicyFragment() {
    super(R.layout.fragment_privacy_policy);
  }

  @Override
  public final void initViews() {
    // The flag defaults to true, so with nothing stored the policy is shown; passing data true in
    // the arguments also forces it to show.
    if (!preferences.getBoolean("PREF_FIRST_TIME_INSTALL_APP", true)
            && (getArguments() == null || !getArguments().getBoolean("data", false))) {
      navigate(R.id.toSplash);
    } else {
      ((FragmentPrivacyPolicyBinding) binding).rootLayout.setVisibility(View.VISIBLE);
    }
    ((FragmentPrivacyPolicyBinding) binding).btnOpen.setOnClickListener(new ActivityActionClickListener(this, 1));
    ((FragmentPrivacyPolicyBinding) binding).footerTv1.setOnClickListener(new FragmentClickListener2(this, 2));
  }

  @Override
  public final androidx.viewbinding.ViewBinding createBinding() {
    // The fragment's view must already exist, as requireView throws otherwise.
    View view = requireView();
    // id always holds the view being checked, so the exception names the first required child that
    // is missing.
    int id = R.id.after_logo_tv;
    if ((TextView) ViewBindings.findChildViewById(view, R.id.after_logo_tv) != null) {
      id = R.id.before_logo_tv;
      if ((TextView) ViewBindings.findChildViewById(view, R.id.before_logo_tv) != null) {
        id = R.id.btn_open;
        MaterialButton btnOpen = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_open);
        if (btnOpen != null) {
          id = R.id.footer_tv;
          if ((TextView) ViewBindings.findChildViewById(view, R.id.footer_tv) != null) {
            id = R.id.footer_tv1;
            TextView footerTv1 = (TextView) ViewBindings.findChildViewById(view, R.id.footer_tv1);
            if (footerTv1 != null) {
              id = R.id.header_tv;
              if ((TextView) ViewBindings.findChildViewById(view, R.id.header_tv) != null) {
                id = R.id.logo;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.logo) != null) {
                  // The root view serves as both the binding's root and its rootLayout field.
                  ConstraintLayout rootLayout = (ConstraintLayout) view;
                  return new FragmentPrivacyPolicyBinding(rootLayout, btnOpen, footerTv1, rootLayout);
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

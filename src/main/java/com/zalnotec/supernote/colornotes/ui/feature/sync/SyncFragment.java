/*
 * Shows the Google account used for drive sync, lets the user sign in or out, and runs a sync
 * behind a progress dialog. setupViews wires the toolbar and buttons, then fills the account area
 * and pending-change count and loads a native ad. toggleSignIn either launches the sign-in intent,
 * whose result comes back through onActivityResult to the success and failure listeners, or asks
 * for sign-out confirmation. syncNow and onSyncFinished share the accountManager field. syncNow
 * refuses to start while the field is set, and onSyncFinished clears it. updateAccountUi and
 * updateCountSync can be called again at any time to refresh the screen.
 */
package com.zalnotec.supernote.colornotes.ui.feature.sync;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotec.supernote.colornotes.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ji.adshelper.view.TemplateView;

import app.addnote.CallbackAdapter;

import app.ui.ArchiveClickListener;
import app.ui.ToolbarActionHandler;

import app.callbacks.CalendarObserver;
import app.callbacks.ScreenActionClickListener2;

import app.ads.AdHelper;
import app.dialog.SyncProgressDialogFragment;

import androidx.viewbinding.ViewBinding;

import app.image.ImageLoader;

import utils.CollectionUtils;

import databinding.FragmentSyncBinding;

import syncui.ConfirmListener;
import syncui.SignInFailureListener;
import syncui.ViewBindingFragment;
import syncui.SyncDoneListener;
import syncui.SyncNowListener;

import backup.SignInOptionsProvider;

import androidx.viewbinding.ViewBindings;

import ji.common.ui.BaseViewModel;
import ji.common.ui.ConfirmDialog;

public class SyncFragment extends ViewBindingFragment {
    public static final int DEFAULT_INDEX = 0;
    public SyncViewModel viewModel;
    public SyncProgressDialogFragment accountManager;

    public SyncFragment() {
        super(R.layout.fragment_sync);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = requireView();
        int missingId = R.id.adsGroup;
        FrameLayout adsGroup = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adsGroup);
        if (adsGroup != null) {
            missingId = R.id.buttonAction;
            MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonAction);
            if (buttonAction != null) {
                missingId = R.id.buttonSyncNow;
                MaterialButton buttonSyncNow = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonSyncNow);
                if (buttonSyncNow != null) {
                    missingId = R.id.cardAvatar;
                    CardView cardAvatar = (CardView) ViewBindings.findChildViewById(view, R.id.cardAvatar);
                    if (cardAvatar != null) {
                        missingId = R.id.imageAvatar;
                        AppCompatImageView imageAvatar = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageAvatar);
                        if (imageAvatar != null) {
                            missingId = R.id.line;
                            View line = ViewBindings.findChildViewById(view, R.id.line);
                            if (line != null) {
                                missingId = R.id.llAccount;
                                if (ViewBindings.findChildViewById(view, R.id.llAccount) != null) {
                                    missingId = R.id.templateView;
                                    TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(view, R.id.templateView);
                                    if (templateView != null) {
                                        missingId = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            missingId = R.id.tvAccountEmail;
                                            TextView tvAccountEmail = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountEmail);
                                            if (tvAccountEmail != null) {
                                                missingId = R.id.tvAccountName;
                                                TextView tvAccountName = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountName);
                                                if (tvAccountName != null) {
                                                    missingId = R.id.tvAvatarName;
                                                    TextView tvAvatarName = (TextView) ViewBindings.findChildViewById(view, R.id.tvAvatarName);
                                                    if (tvAvatarName != null) {
                                                        missingId = R.id.tvCountSync;
                                                        TextView tvCountSync = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountSync);
                                                        if (tvCountSync != null) {
                                                            return new FragmentSyncBinding((ConstraintLayout) view, adsGroup,
                                                                    buttonAction, buttonSyncNow, cardAvatar, imageAvatar, line,
                                                                    templateView, toolbar, tvAccountEmail, tvAccountName,
                                                                    tvAvatarName, tvCountSync);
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
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel(BaseViewModel viewModel) {
        // Messages from the given view model are observed as events; onSyncFinished posts string
        // resource IDs into the messages of this fragment's viewModel.
        observeEvent(viewModel.messages, new CalendarObserver(this, 2));
    }

    @Override
    public final void setupViews() {
        FragmentSyncBinding binding = (FragmentSyncBinding) this.binding;
        viewModel = obtainViewModel(SyncViewModel.class);
        binding.toolbar.setNavigationOnClickListener(new ArchiveClickListener(this, 3));
        binding.toolbar.setOnMenuItemClickListener(new ToolbarActionHandler(this));

        binding.buttonAction.setOnClickListener(new ScreenActionClickListener2(this, 3));
        binding.buttonSyncNow.setOnClickListener(new SyncNowListener(this));
        // The account area and count are filled immediately, so the screen matches the stored
        // sign-in and count before any click.
        updateAccountUi();
        updateCountSync();

        // The native ad is placed into adsGroup using templateView as its layout.
        AdHelper.loadNativeAd(requireContext(), binding.adsGroup, binding.templateView);
    }

    public final void toggleSignIn() {
        // A null last-signed-in account means no one is signed in, so this branch starts sign-in;
        // otherwise the user is asked to confirm sign-out.
        if (GoogleSignIn.getLastSignedInAccount(requireContext()) == null) {
            GoogleSignInOptions signInOptions = SignInOptionsProvider.defaultOptions();

            GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(requireContext(), signInOptions);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // The sign-in result arrives in onActivityResult with request code 3.
            startActivityForResult(signInIntent, 3);
        } else {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(requireContext());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.msg_sign_out);
            builder.onConfirmListener = new ConfirmListener(this);
            // The dialog is shown on the child fragment manager, which ties it to this fragment
            // rather than to the activity.
            builder.build().show(getChildFragmentManager());
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallbackAdapter successListener = new CallbackAdapter(this);
        // The account is read from the returned intent as a Task. Success goes to CallbackAdapter
        // and failure to SignInFailureListener, both holding this fragment.
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(successListener)
                .addOnFailureListener(new SignInFailureListener(this));

    }

    public final void updateAccountUi() {
        FragmentSyncBinding binding = (FragmentSyncBinding) this.binding;
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(requireContext());
        if (signInAccount != null) {
            binding.tvAccountEmail.setText(signInAccount.getEmail());
            binding.tvAccountName.setText(signInAccount.getDisplayName());
            // Signed in, the action button reads "sign out" and the sync button appears; the
            // signed-out branch reverses both.
            binding.buttonAction.setText(R.string.signout);
            binding.buttonSyncNow.setVisibility(View.VISIBLE);
            try {
                if (signInAccount.getPhotoUrl() != null) {
                    // A photo URL loads straight into imageAvatar; without one, the card takes the
                    // theme's colorPrimary and shows the name's first character, so a display name
                    // starting with K shows K.
                    ImageLoader.load(binding.imageAvatar, signInAccount.getPhotoUrl(), 0, 0);
                } else {
                    binding.cardAvatar.setCardBackgroundColor(CollectionUtils.resolveThemeColor(
                            requireContext(), R.attr.colorPrimary));
                    // TextUtils.isEmpty is true for null or empty names, which keeps substring(0,
                    // 1) from throwing on an absent name.
                    if (!TextUtils.isEmpty(signInAccount.getDisplayName())) {
                        binding.tvAvatarName.setText(signInAccount.getDisplayName().substring(0, 1));
                    }
                }
            } catch (Exception ignored) {
                // Any exception in the avatar step falls back to the same initial-letter avatar
                // instead of leaving the card half-drawn.
                binding.cardAvatar.setCardBackgroundColor(CollectionUtils.resolveThemeColor(
                        requireContext(), R.attr.colorPrimary));
                if (!TextUtils.isEmpty(signInAccount.getDisplayName())) {
                    binding.tvAvatarName.setText(signInAccount.getDisplayName().substring(0, 1));
                }
            }
        } else {
            binding.tvAccountName.setText(getString(R.string.backup_account_name));
            binding.tvAccountEmail.setText(getString(R.string.backup_no_account_name));
            binding.buttonAction.setText(R.string.login);

            // Resource 0 clears the image and colour 0 is fully transparent ARGB, so no avatar
            // from a previous account remains visible.
            binding.imageAvatar.setImageResource(0);
            binding.tvAvatarName.setText("");
            binding.cardAvatar.setCardBackgroundColor(0);
            binding.buttonSyncNow.setVisibility(View.GONE);
        }
    }

    /**
     * Syncs the notes with the drive now: the progress dialog stays up until the sync has ended,
     * then onSyncFinished reports it.
     */
    public final void syncNow() {
        // One sync at a time: the dialog is set until the sync has ended.
        if (accountManager != null) {
            return;
        }
        // The field is set before sync starts, so a second tap during the sync returns at the
        // check above.
        accountManager = new SyncProgressDialogFragment();
        accountManager.show(getChildFragmentManager());
        // The sync runs through the view model's repository, with SyncDoneListener given this
        // fragment.
        viewModel.syncRepository.sync(new SyncDoneListener(this));
    }

    /** Closes the progress dialog and says how the sync went. */
    public final void onSyncFinished(boolean success) {
        // Dismissal is attempted only while the dialog is attached. dismissAllowingStateLoss lets
        // it close even after the fragment's state has been saved.
        if (accountManager != null && accountManager.isAdded()) {
            accountManager.dismissAllowingStateLoss();
        }
        // Cleared whether or not a dismissal happened, so the next syncNow can always start a new
        // sync.
        accountManager = null;
        viewModel.messages.setValue(success ? R.string.sync_success : R.string.sync_failed);
        // The count is reread after every sync, successful or not.
        updateCountSync();
    }

    /** Shows how many changes wait for the next sync. */
    public final void updateCountSync() {
        FragmentSyncBinding binding = (FragmentSyncBinding) this.binding;
        // PREF_COUNT_SYNC defaults to 0 when never written; a stored 3 is formatted into
        // count_sync_value as 3.
        binding.tvCountSync.setText(getString(R.string.count_sync_value,
                viewModel.prefs.getInt(0, "PREF_COUNT_SYNC")));
    }
}

/*
 * Drives the home screen of the notes app. setupViews reads stored preferences, attaches listener
 * objects to every drawer, toolbar, bottom-menu and floating-action view, and subscribes to the
 * view model's live data. The list's current layout mode decides what back presses, reloads and
 * search do. The view model's firstTabLoaded and secondTabLoaded flags are shared state:
 * loadForCurrentView skips a load when the flag for the current mode is set, and resetViewMode,
 * the search exit in handleBack and onDestroyView clear them so the next call loads again. A local
 * broadcast receiver, registered in setupViews and unregistered in onDestroyView, keeps the two
 * sync-count badges in step with a stored counter.
 */
package com.zalnotec.supernote.colornotes.ui.feature.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import app.addnote.AddViewClickListener;
import app.addnote.FragmentClickListener;
import app.addnote.SwitchClickListener;
import app.addnote.ObserverAdapter4;
import app.addnote.ActionClickListener;
import app.addnote.MultiActionClickListener;
import app.addnote.ContentClickListener;
import app.addnote.CallbackAdapter;
import app.addnote.ObserverAdapter3;
import app.ads.AdHelper;
import app.ads.AdSizeApplier;
import app.callbacks.AddChecklistClickListener;
import app.callbacks.ScreenActionClickListener2;
import app.callbacks.ScreenActionClickListener;
import databinding.AdsBinding;
import app.databinding.HomeBinding;
import app.databinding.MenuLayoutBinding;
import app.dialog.DownloadClickListener;
import app.dialog.ExitClickListener;
import app.dialog.RateCancelClickListener;
import app.dialog.RateYesClickListener;
import app.export.SearchQueryTextListener;
import app.export.SearchStream;
import app.home.RunnableCallback;
import app.home.HomeObserver;
import app.home.ClickListener;
import app.home.BaseHomeFragment;
import app.home.HomeFragmentInvoker;
import app.home.HomeListListener;
import app.home.HomeRunnable;
import app.home.HomeStateObserver;
import app.home.SearchListener;
import app.home.HomeClickListener;
import app.home.ToolbarMenuListener;
import app.image.ImageLoader;
import app.layouts.ButtonMenuBinding;
import app.lifecycle.LifecycleCallbacks;
import app.model.NoteBundle;
import utils.CollectionUtils;
import prefs.PreferenceStore;
import app.reminder.NavigationClickHandler;
import app.reminder.ActionBarClickHandler;
import app.reminder.ViewModeClickHandler;
import app.reminder.ReminderSaveClickHandler;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import app.support.ExtrasRunnable;
import app.ui.ArchiveClickListener;
import app.platform.PlatformChecks;
import androidx.viewbinding.ViewBindings;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;

import ji.common.ui.StateNetworkView;

import tagpicker.FragmentObserver;

public class HomeFragment extends BaseHomeFragment {
    /**
     * Assigned at the start of setupViews; onResume, handleBack and the helper methods all read
     * it, so none of them may run before setupViews.
     */
    public HomeViewModel viewModel;
    /**
     * Created anew in setupViews; the search view's query listener feeds it, and onDestroyView
     * disposes its observer.
     */
    public SearchStream searchHelper;
    /**
     * Found inside the toolbar in setupViews; handleBack collapses it when leaving search mode.
     */
    public SearchView searchView;
    /**
     * Read from setupViews onward for the background path, the grid choice, the sync count and any
     * pending widget action, so it has to be set before setupViews runs.
     */
    public PreferenceStore preferences;
    /**
     * Registered for ACTION_UPDATE_COUNT_SYNC in setupViews; each broadcast re-reads the stored
     * count and shows or hides both sync badges.
     */
    public BroadcastReceiver syncCountReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            updateSyncCount();
        }
    };

    /**
     * createViewBinding casts the root of this layout to DrawerLayout, so fragment_home must have
     * a drawer as its root.
     */
    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    // Opens the given note once the interstitial ad has been handled.
    public static void openNote(HomeFragment fragment, NoteBundle note) {
        // The open is wrapped in a runnable so that AdHelper decides when it runs relative to the
        // interstitial.
        ExtrasRunnable task = new ExtrasRunnable(fragment, note, 1);
        AdHelper.showInterstitialAd(new RunnableCallback(task), fragment, false);
    }

    @Override
    public final void setupViews() {
        // Fetched first because the isFirstLoad check, the listeners and the observers below all
        // read the view model.
        viewModel = getViewModel(HomeViewModel.class);
        String path = preferences.getString("PREF_BACKGROUND");
        // An empty or missing background path clears the image with resource 0; otherwise
        // ImageLoader loads the stored path into the background view.
        if (TextUtils.isEmpty(path)) {
            ((HomeBinding) binding).imageBackground.setImageResource(0);
        } else
            ImageLoader.load(((HomeBinding) binding).imageBackground, path, 0, 0);

        // Paired with the unregister in onDestroyView, so each view creation has exactly one
        // matching teardown.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(syncCountReceiver, new IntentFilter("ACTION_UPDATE_COUNT_SYNC"));
        // Called once directly because the receiver reacts only to later broadcasts; without this
        // the badges would keep their layout state until the next broadcast.
        updateSyncCount();

        ((HomeBinding) binding).menu.tvVersion.setText(getString(R.string.format_version, "1.6"));
        ((HomeBinding) binding).multiRecyclerView.setLayoutMode(preferences.getBoolean("PREF_GRID_VIEW", false) ? MultiItemRecyclerView.LayoutMode.GRID : MultiItemRecyclerView.LayoutMode.LINEAR, false);
        // The grid preference defaults to false, giving the linear layout on first run;
        // updateMenuIcon reads the same preference so the toolbar icon matches the layout.
        updateMenuIcon();

        // isFirstLoad lives in the view model and mirrors the last setSearchMode call, so a view
        // rebuilt while searching reopens in search mode.
        if (viewModel.isFirstLoad) {
            setSearchMode(true);
        }

        // Each view creation gets its own SearchStream; this fragment receives its results through
        // SearchListener, and the query listener set below feeds it.
        searchHelper = new SearchStream();
        searchHelper.listener = new SearchListener(this);

        ((HomeBinding) binding).stateNetworkView.onRetry = new HomeFragmentInvoker(this);
        ((HomeBinding) binding).toolbar.setNavigationOnClickListener(new ActionClickListener(this, 2));
        ((HomeBinding) binding).toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        ((HomeBinding) binding).menu.btnNotes.setOnClickListener(new MultiActionClickListener(this, 2));
        ((HomeBinding) binding).menu.btnCalendar.setOnClickListener(new AddViewClickListener(this, 2));
        ((HomeBinding) binding).menu.btnReminders.setOnClickListener(new ContentClickListener(this, 2));
        ((HomeBinding) binding).menu.btnArchive.setOnClickListener(new NavigationClickHandler(this, 2));
        ((HomeBinding) binding).menu.btnRecycleBin.setOnClickListener(new ActionBarClickHandler(this, 2));
        ((HomeBinding) binding).menu.btnSyncData.setOnClickListener(new ViewModeClickHandler(this, 2));
        ((HomeBinding) binding).menu.btnTheme.setOnClickListener(new ReminderSaveClickHandler(this, 1));
        ((HomeBinding) binding).menu.btnSettings.setOnClickListener(new ArchiveClickListener(this, 2));
        ((HomeBinding) binding).menu.btnPrivacyPolicy.setOnClickListener(new ScreenActionClickListener(this, 1));
        ((HomeBinding) binding).fabAddNote.setOnClickListener(new ScreenActionClickListener2(this, 1));
        ((HomeBinding) binding).fabAddChecklist.setOnClickListener(new AddChecklistClickListener(this, 1));

        // The search view belongs to a toolbar menu item, so it is looked up by the menuSearch id
        // rather than taken from the binding.
        searchView = (SearchView) ((HomeBinding) binding).toolbar.findViewById(R.id.menuSearch);
        searchView.setOnQueryTextListener(new SearchQueryTextListener(searchHelper));
        searchView.setOnCloseListener(new CallbackAdapter(this));
        searchView.setOnSearchClickListener(new HomeClickListener(this, 0));

        // HomeRunnable is tied to this fragment's lifecycle through LifecycleCallbacks.
        LifecycleCallbacks.register(this, new HomeRunnable(this));
        ((HomeBinding) binding).multiRecyclerView.setRequireActivity(requireActivity());
        ((HomeBinding) binding).multiRecyclerView.setCallBack(new HomeListListener(this));

        ((MaterialTextView) ((HomeBinding) binding).buttonMenu.btnArchiveHome).setOnClickListener(new ClickListener(this, 0));
        ((MaterialTextView) ((HomeBinding) binding).buttonMenu.btnDeleteHome).setOnClickListener(new SwitchClickListener(this, 2));
        ((MaterialTextView) ((HomeBinding) binding).buttonMenu.btnCChangeColor).setOnClickListener(new FragmentClickListener(this, 1));

        // Five view-model streams drive the screen; observe binds each to this fragment, and the
        // adapter objects route the values back into it.
        observe(viewModel.stateLiveData, new ObserverAdapter3(this, 1));
        observe(viewModel.itemsLiveData, new ObserverAdapter4(this, 1));
        observe(viewModel.allItemsLiveData, new HomeObserver(this, 0));
        observe(viewModel.loadingLiveData, new FragmentObserver(this, 1));
        observe(viewModel.refreshingLiveData, new HomeStateObserver(this));

        // Ads and the widget action come last, after every listener is attached;
        // handleWidgetAction may navigate at once, which needs the drawer binding in place.
        setupAds();
        AdHelper.loadInterstitialAd(this);
        handleWidgetAction();
    }

    /** The drawer's entries navigate through here, so the drawer closes as they go. */
    @Override
    public final void navigate(int destinationId) {
        ((HomeBinding) binding).drawerLayout.closeDrawer(GravityCompat.START);
        // Closing the drawer first means a drawer entry never leaves the drawer open behind the
        // next screen.
        super.navigate(destinationId);
    }

    /**
     * Reloads the items for the current layout mode on every resume, regardless of the loaded
     * flags that loadForCurrentView checks.
     */
    @Override
    public final void onResume() {
        super.onResume();
        viewModel.loadItems(((HomeBinding) binding).multiRecyclerView.currentMode);
    }

    /**
     * Resolves a back press in order: open drawer, search mode, detail grid, and otherwise the
     * exit flow, which may show a promotion or rating dialog instead of finishing the activity.
     * Only the search and detail-grid cases reach the loadForCurrentView call at the end.
     */
    public final void handleBack() {
        // An open drawer closes, and back does nothing else.
        if (((HomeBinding) binding).drawerLayout.isDrawerVisible(GravityCompat.START)) {
            ((HomeBinding) binding).drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        MultiItemRecyclerView.LayoutMode layoutMode = ((HomeBinding) binding).multiRecyclerView.currentMode;
        switch (layoutMode) {
            case SEARCH:
                // The search view is collapsed first; setSearchMode(false) then restores the last
                // non-search layout, clears the query and sets isFirstLoad to false.
                searchView.onActionViewCollapsed();
                ((HomeBinding) binding).multiRecyclerView.setMode(MultiItemRecyclerView.LayoutMode.SEARCH);
                setSearchMode(false);
                // The list is loaded again below, so the state the search left gives way to its own.
                viewModel.firstTabLoaded = viewModel.secondTabLoaded = false;
                break;
            // Leaving the detail grid returns to the grid layout before the reload at the end of
            // the method.
            case DETAIL_GRID:
                ((HomeBinding) binding).multiRecyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.GRID, true);
                ((HomeBinding) binding).multiRecyclerView.setMode(MultiItemRecyclerView.LayoutMode.DETAIL_GRID);
                break;
            default: {
                // Any other mode means the user is at the top of the home screen, so back starts
                // the exit flow.
                MainActivity activity = (MainActivity) requireActivity();
                // checkFirst is re-read on every exit from the super_note preferences with a
                // default of true, and a failed read also counts as true, so the rating prompt
                // stays enabled unless the stored flag is false.
                try {
                    activity.checkFirst = activity.getSharedPreferences("super_note", 0).getBoolean("check_first1", true);
                } catch (Exception e) {
                    activity.checkFirst = true;
                }
                // Without a network no dialog is offered and the activity finishes straight away.
                if (CollectionUtils.isNetworkAvailable(activity)) {
                    Integer adStatus = activity.adStatus;
                    // A null adStatus skips the promotion check and goes to the rating prompt
                    // below; an adStatus other than 58 also skips the promotion and falls through
                    // to that prompt.
                    if (adStatus != null) {
                        if (adStatus == 58) {
                            boolean installed = false;
                            PackageManager packageManager = activity.getPackageManager();
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // absent, which leaves installed false.
                                packageManager.getPackageInfo(activity.adPackageName, 1);
                                installed = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                // not installed
                            }
                            // Promote the advertised app on exit unless it is already installed.
                            if (!installed && !PlatformChecks.isPremium()) {
                                // The dialog shows the promoted app's icon, image, headline and
                                // body, all taken from fields on MainActivity.
                                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null);
                                Dialog dialog = new Dialog(activity, R.style.CustomAlertDialog);
                                dialog.setContentView(dialogView);
                                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                // Copying the window's current attributes first keeps every other
                                // field and changes only the width.
                                params.copyFrom(dialog.getWindow().getAttributes());
                                // The width is 80 percent of the screen width in pixels; on a
                                // 1080-pixel-wide display, 1080 × 0.8 = 864 pixels, truncated by
                                // the int cast.
                                params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
                                dialog.getWindow().setAttributes(params);
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                ImageView appIcon = (ImageView) dialogView.findViewById(R.id.ad_app_icon);
                                ImageView adImage = (ImageView) dialogView.findViewById(R.id.ad_image);
                                TextView headline = (TextView) dialogView.findViewById(R.id.ad_headline);
                                TextView body = (TextView) dialogView.findViewById(R.id.ad_body);
                                Button downloadButton = (Button) dialogView.findViewById(R.id.btndown);
                                Button exitButton = (Button) dialogView.findViewById(R.id.btnexit);
                                // Picasso loads both images asynchronously with no callback, so
                                // the dialog can appear before the images do.
                                Picasso.get().load(activity.adIconUrl).into(appIcon, null);
                                Picasso.get().load(activity.adImageUrl).into(adImage, null);
                                headline.setText(activity.adHeadline);
                                body.setText(activity.adBody);
                                // Both buttons act through listeners that hold the activity; the
                                // exit listener also receives the dialog it belongs to.
                                downloadButton.setOnClickListener(new DownloadClickListener(activity));
                                exitButton.setOnClickListener(new ExitClickListener(activity, dialog));
                                dialog.show();
                                // Returning here keeps the activity open while the dialog is
                                // showing.
                                return;
                            }
                        }
                        // Reached when adStatus is 58 but the app is installed or the user is
                        // premium, or when adStatus is some other value; the rating prompt appears
                        // only while checkFirst is true.
                        if (activity.checkFirst) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage(activity.getResources().getString(R.string.ad_exit_rate_msg));
                            builder.setPositiveButton(activity.getResources().getString(R.string.ad_exit_rate_yes),
                                    new RateYesClickListener(activity));
                            builder.setNegativeButton(activity.getResources().getString(R.string.ad_exit_rate_cancel),
                                    new RateCancelClickListener(activity));
                            // Cancelling the prompt leaves the activity open, so the next back
                            // press runs the exit flow again.
                            builder.setCancelable(true);
                            builder.show();
                            return;
                        }
                    } else if (activity.checkFirst) {
                        // A null adStatus leads straight to the same rating prompt, again only
                        // while checkFirst is true.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(activity.getResources().getString(R.string.ad_exit_rate_msg));
                        builder.setPositiveButton(activity.getResources().getString(R.string.ad_exit_rate_yes),
                                new RateYesClickListener(activity));
                        builder.setNegativeButton(activity.getResources().getString(R.string.ad_exit_rate_cancel),
                                new RateCancelClickListener(activity));
                        builder.setCancelable(true);
                        builder.show();
                        return;
                    }
                }
                // Reached with no network, or whenever no dialog was shown, for example when
                // checkFirst is false.
                activity.finish();
                return;
            }
        }
        // Only the search and detail-grid cases get here, because every other path returns or
        // finishes first.
        loadForCurrentView();
    }

    // Binds the views of fragment_home, failing when a required view is missing.
    @Override
    public final ViewBinding createViewBinding() {
        // The root view is itself the DrawerLayout; it goes into HomeBinding twice, once as the
        // root and once as the drawerLayout field.
        View rootView = requireView();
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        int id;
        // Each top-level lookup stores its id in id before searching, so a failed check breaks out
        // of this labeled block and the shared throw below names that id.
        missingId:
        {
            id = R.id.fabAddChecklist;
            FloatingActionButton fabAddChecklist = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabAddChecklist == null) {
                break missingId;
            }
            id = R.id.fabAddNote;
            FloatingActionButton fabAddNote = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabAddNote == null) {
                break missingId;
            }
            id = R.id.flBottom;
            FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }
            id = R.id.flButtonMenu;
            // The button menu is an included layout; its three children are looked up inside it,
            // and a missing child throws at once with its own id.
            View flButtonMenu = ViewBindings.findChildViewById(rootView, id);
            if (flButtonMenu == null) {
                break missingId;
            }
            MaterialTextView btnArchiveHome = (MaterialTextView) ViewBindings.findChildViewById(flButtonMenu, R.id.btnArchiveHome);
            if (btnArchiveHome == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(flButtonMenu.getResources().getResourceName(R.id.btnArchiveHome)));
            }
            MaterialTextView btnCChangeColor = (MaterialTextView) ViewBindings.findChildViewById(flButtonMenu, R.id.btnCChangeColor);
            if (btnCChangeColor == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(flButtonMenu.getResources().getResourceName(R.id.btnCChangeColor)));
            }
            MaterialTextView btnDeleteHome = (MaterialTextView) ViewBindings.findChildViewById(flButtonMenu, R.id.btnDeleteHome);
            if (btnDeleteHome == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(flButtonMenu.getResources().getResourceName(R.id.btnDeleteHome)));
            }
            ButtonMenuBinding buttonMenu = new ButtonMenuBinding((ConstraintLayout) flButtonMenu,
                    btnArchiveHome, btnCChangeColor, btnDeleteHome);
            id = R.id.image_background;
            AppCompatImageView imageBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) {
                break missingId;
            }
            id = R.id.include_ads;
            View includeAdsView = ViewBindings.findChildViewById(rootView, id);
            if (includeAdsView == null) {
                break missingId;
            }
            // AdsBinding.bind resolves the children of the ad include, such as the containers that
            // setupAds later reads.
            AdsBinding includeAds = AdsBinding.bind(includeAdsView);
            id = R.id.lineBottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }
            id = R.id.menu;
            // The drawer menu is a NestedScrollView holding all the drawer buttons, the version
            // text and a sync badge of its own.
            View menuView = ViewBindings.findChildViewById(rootView, id);
            if (menuView == null) {
                break missingId;
            }
            MaterialButton btnArchive = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnArchive);
            if (btnArchive == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnArchive)));
            }
            MaterialButton btnCalendar = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnCalendar);
            if (btnCalendar == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnCalendar)));
            }
            MaterialButton btnNotes = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnNotes);
            if (btnNotes == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnNotes)));
            }
            MaterialButton btnPrivacyPolicy = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnPrivacyPolicy);
            if (btnPrivacyPolicy == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnPrivacyPolicy)));
            }
            MaterialButton btnRecycleBin = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnRecycleBin);
            if (btnRecycleBin == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnRecycleBin)));
            }
            MaterialButton btnReminders = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnReminders);
            if (btnReminders == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnReminders)));
            }
            MaterialButton btnSettings = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnSettings);
            if (btnSettings == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnSettings)));
            }
            MaterialButton btnSyncData = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnSyncData);
            if (btnSyncData == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnSyncData)));
            }
            MaterialButton btnTheme = (MaterialButton) ViewBindings.findChildViewById(menuView, R.id.btnTheme);
            if (btnTheme == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.btnTheme)));
            }
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(menuView, R.id.tvVersion);
            if (tvVersion == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.tvVersion)));
            }
            // This is the drawer's own sync badge, separate from the top-level viewCountSync
            // looked up further down; updateSyncCount sets both of them.
            View menuViewCountSync = ViewBindings.findChildViewById(menuView, R.id.viewCountSync);
            if (menuViewCountSync == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(menuView.getResources().getResourceName(R.id.viewCountSync)));
            }
            MenuLayoutBinding menu = new MenuLayoutBinding((NestedScrollView) menuView,
                    btnArchive, btnCalendar, btnNotes, btnPrivacyPolicy,
                    btnRecycleBin, btnReminders, btnSettings, btnSyncData,
                    btnTheme, tvVersion, menuViewCountSync);
            id = R.id.menuAdd;
            FloatingActionMenu menuAdd = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
            if (menuAdd == null) {
                break missingId;
            }
            id = R.id.multiRecyclerView;
            MultiItemRecyclerView multiRecyclerView = (MultiItemRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (multiRecyclerView == null) {
                break missingId;
            }
            id = R.id.stateNetworkView;
            StateNetworkView stateNetworkView = (StateNetworkView) ViewBindings.findChildViewById(rootView, id);
            if (stateNetworkView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.viewCountSync;
            View viewCountSync = ViewBindings.findChildViewById(rootView, id);
            if (viewCountSync == null) {
                break missingId;
            }
            // Reached only when every lookup has succeeded.
            return new HomeBinding(drawerLayout, drawerLayout, fabAddChecklist, fabAddNote,
                    flBottom, buttonMenu, imageBackground, includeAds, lineBottom, menu,
                    menuAdd, multiRecyclerView, stateNetworkView, toolbar, viewCountSync);
        }
        // id still holds the id of the lookup that failed, so the message names the missing
        // top-level view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Clears the loaded flags so the recreated view loads again, disposes the search
        // subscription and removes the receiver; any exception is swallowed so that
        // super.onDestroyView always runs.
        try {
            viewModel.firstTabLoaded = false;
            viewModel.secondTabLoaded = false;
            LambdaObserver<String> observer = searchHelper.observer;
            // Disposal is skipped when no subscription was made or it has already been disposed.
            if (observer != null && !observer.isDisposed()) {
                DisposableHelper.dispose(searchHelper.observer);
            }
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncCountReceiver);
        } catch (Exception e) {
            //ignore
        }
        super.onDestroyView();
    }

    /**
     * Shows the banner area only for non-premium users with a network and sizes the banner to an
     * anchored adaptive size for the screen width; otherwise it hides both the container and the
     * whole ad include.
     */
    private void setupAds() {
        Context context = requireContext();
        final AdsBinding adsBinding = ((HomeBinding) binding).includeAds;
        final View adContainer = (FrameLayout) adsBinding.adContainer;
        final FrameLayout bannerContainer = (FrameLayout) adsBinding.bannerContainer;

        // Hiding the include's root removes the entire ad area, not just the container inside it.
        Runnable onFailToLoadAd = () -> adsBinding.getRoot().setVisibility(View.GONE);

        if (!PlatformChecks.isPremium() && CollectionUtils.isNetworkAvailable(context)) {
            if (!PlatformChecks.isPremium()) {
                adContainer.setVisibility(View.VISIBLE);

                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // The ad size API takes the width in dp, which is pixels divided by density: 1080
                // pixels at density 2.75 gives 392.7, truncated to 392.
                int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

                AdSizeApplier.apply(bannerContainer, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
            }
        } else {
            adContainer.setVisibility(View.GONE);
            onFailToLoadAd.run();
        }
    }

    /**
     * Switches the list between linear and grid: grid goes to linear, linear and detail grid go to
     * grid, and search sets grid and then linear. Both loaded flags are cleared first so the next
     * loadForCurrentView fetches items for the new mode.
     */
    public final void resetViewMode() {
        MultiItemRecyclerView.LayoutMode switchMode = MultiItemRecyclerView.LayoutMode.LINEAR;
        MultiItemRecyclerView.LayoutMode viewMode = MultiItemRecyclerView.LayoutMode.GRID;
        viewModel.secondTabLoaded = false;
        viewModel.firstTabLoaded = false;
        switch (((HomeBinding) binding).multiRecyclerView.currentMode) {
            case GRID:
                ((HomeBinding) binding).multiRecyclerView.setMode(switchMode);
                break;
            case SEARCH:
                ((HomeBinding) binding).multiRecyclerView.setMode(viewMode);
                ((HomeBinding) binding).multiRecyclerView.setMode(switchMode);
                break;
            case LINEAR:
            case DETAIL_GRID:
                ((HomeBinding) binding).multiRecyclerView.setMode(viewMode);
                break;
        }
    }

    /**
     * Both badges show only when the stored count is above zero; a count of zero or below hides
     * them together.
     */
    public final void updateSyncCount() {
        int syncCount = preferences.getInt(0, "PREF_COUNT_SYNC");
        final int visibility = syncCount > 0 ? View.VISIBLE : View.GONE;
        ((HomeBinding) binding).viewCountSync.setVisibility(visibility);
        ((HomeBinding) binding).menu.viewCountSync.setVisibility(visibility);
    }

    /**
     * Entering search sets the SEARCH layout and a back arrow; leaving restores the recycler's
     * lastMode, the menu icon and an empty query. isFirstLoad copies the flag, and setupViews
     * reads it to reopen search after the view is rebuilt.
     */
    public final void setSearchMode(boolean switchMode) {
        ((HomeBinding) binding).multiRecyclerView.setLayoutMode(switchMode ? MultiItemRecyclerView.LayoutMode.SEARCH : ((HomeBinding) binding).multiRecyclerView.lastMode, true);
        ((HomeBinding) binding).toolbar.setNavigationIcon(switchMode ? R.drawable.ic_back : R.drawable.ic_menu_home);
        if (!switchMode) {
            viewModel.searchQuery = "";
        }
        viewModel.isFirstLoad = switchMode;
    }

    /**
     * Loads linear or grid items only when that mode's loaded flag is unset; in any other mode,
     * such as search or detail grid, nothing is loaded here.
     */
    public final void loadForCurrentView() {
        switch (((HomeBinding) binding).multiRecyclerView.currentMode) {
            case LINEAR:
                if (viewModel.firstTabLoaded) return;
                viewModel.loadItems(MultiItemRecyclerView.LayoutMode.LINEAR);
                break;

            case GRID:
                if (viewModel.secondTabLoaded) return;
                viewModel.loadItems(MultiItemRecyclerView.LayoutMode.GRID);
                break;
        }
    }

    /**
     * The icon follows the stored grid preference, not the current layout mode: ic_list when the
     * preference is false, ic_menu_1 when it is true. A missing menu or menu item leaves the icon
     * unchanged.
     */
    public final void updateMenuIcon() {
        Menu menu = ((HomeBinding) binding).toolbar.getMenu();
        if (menu == null) return;

        MenuItem menuItem = menu.findItem(R.id.menuChangeView);
        if (menuItem != null) {
            boolean isGrid = preferences.getBoolean("PREF_GRID_VIEW", false);
            MultiItemRecyclerView.LayoutMode currentMode = isGrid ? MultiItemRecyclerView.LayoutMode.GRID : MultiItemRecyclerView.LayoutMode.LINEAR;
            menuItem.setIcon(currentMode == MultiItemRecyclerView.LayoutMode.LINEAR ? R.drawable.ic_list : R.drawable.ic_menu_1);
        }
    }

    /**
     * A pending widget action is used only once: the calendar action navigates through the
     * override above, which also closes the drawer, and any non-empty value, known or not, is then
     * replaced with an empty string so it does not fire again on the next setup.
     */
    private void handleWidgetAction() {
        String actionWidget = preferences.getString("PREF_ACTION_WIDGET");
        if (!TextUtils.isEmpty(actionWidget)) {
            if (actionWidget.equals("actionCalendarSuperNote")) {
                navigate(R.id.toMoveCalendarFragment);
            }
            preferences.putString("PREF_ACTION_WIDGET", "");
        }
    }
}

/*
 * Runs the reminder list screen on top of ReminderFragmentBase. bindViews checks every required
 * child view and returns a ReminderBinding, or throws. setupView then wires the view model, the
 * saved grid-or-list preference, the toolbar search view and observers on the view model's
 * LiveData. The MultiItemRecyclerView's current layout mode (LINEAR, GRID, DETAIL_GRID or SEARCH)
 * decides what back presses, search toggles and resets do. The view model's linearLoaded and
 * gridLoaded flags decide whether a mode change calls loadItems again. The prefs field must be set
 * before setupView runs, since setupView and updateViewMenuIcon both read it.
 */
package com.zalnotec.supernote.colornotes.ui.feature.reminder;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ji.common.ui.StateNetworkView;

import app.ads.AdHelper;
import app.export.SearchQueryTextListener;
import app.export.SearchStream;
import app.model.NoteBundle;
import app.support.MenuClickListener;
import app.ui.FragmentClickListener2;
import app.callbacks.ExportFilterObserver;
import app.callbacks.FragmentActionClickListener;
import app.callbacks.CalendarObserver;
import app.callbacks.DateTextObserver;
import app.callbacks.ScreenActionClickListener;
import app.callbacks.ScreenActionClickListener2;
import app.callbacks.SortObserver;

import reminder.ui.AddReminderRunnable;
import reminder.ui.ReminderCloseListener;
import reminder.ui.ReminderFragmentBase;
import reminder.ui.ReminderItemListener;
import reminder.ui.ReminderRefreshRunnable;
import reminder.ui.ReminderSearchListener;
import reminder.ui.ReminderStateCallback;
import reminder.ui.RunnableAdapterCallback;

import prefs.PreferenceStore;
import app.lifecycle.LifecycleCallbacks;
import databinding.AdsBinding;
import databinding.ReminderBinding;
import databinding.ReminderMenuBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public class ReminderFragment extends ReminderFragmentBase {
    public static final int DEFAULT_ORDINAL = 0;
    /**
     * Read for the PREF_GRID_VIEW flag in setupView and updateViewMenuIcon; nothing in this class
     * assigns it.
     */
    public PreferenceStore prefs;
    /**
     * Obtained in setupView through provide; holds the search and loaded-mode state that this
     * fragment reads and writes.
     */
    public ReminderViewModel viewModel;
    /**
     * The toolbar's R.id.menuSearch item, looked up in setupView; handleBackAction collapses it
     * when leaving search.
     */
    public SearchView searchView;
    /**
     * Created anew on each setupView call, with a ReminderSearchListener bound to this fragment as
     * its listener.
     */
    public SearchStream searchStream;

    public ReminderFragment() {
        super(R.layout.fragment_reminder);
    }

    /**
     * Looks up each required child in a fixed order and builds the ReminderBinding only when all
     * are present. Otherwise it throws a NullPointerException naming the first absent ID. The
     * variable id holds the ID being checked, so a failed check can break out of the missingView
     * block to the shared throw at the end.
     */
    @Override
    public final ViewBinding bindViews() {
        View view = requireView();
        int id = R.id.flBottom;
        FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flBottom);
        missingView:
        {
            if (flBottom != null) {
                id = R.id.flButtonMenu;
                View flButtonMenu = ViewBindings.findChildViewById(view, R.id.flButtonMenu);
                if (flButtonMenu != null) {
                    // The two menu buttons are children of flButtonMenu, so menuId tracks them,
                    // and their absence is reported through flButtonMenu's resources instead of
                    // the outer throw.
                    int menuId = R.id.btnClearReminder;
                    MaterialTextView btnClearReminder =
                            (MaterialTextView) ViewBindings.findChildViewById(flButtonMenu, R.id.btnClearReminder);
                    if (btnClearReminder != null) {
                        menuId = R.id.btnDelete;
                        MaterialTextView btnDelete =
                                (MaterialTextView) ViewBindings.findChildViewById(flButtonMenu, R.id.btnDelete);
                        if (btnDelete != null) {
                            ReminderMenuBinding menuBinding = new ReminderMenuBinding(
                                    (ConstraintLayout) flButtonMenu, btnClearReminder, btnDelete);
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_background) != null) {
                                View includeAds = ViewBindings.findChildViewById(view, R.id.include_ads);
                                if (includeAds != null) {
                                    AdsBinding.bind(includeAds);
                                    MultiItemRecyclerView multiRecyclerView =
                                            (MultiItemRecyclerView) ViewBindings.findChildViewById(view, R.id.multiRecyclerView);
                                    if (multiRecyclerView != null) {
                                        StateNetworkView stateNetworkView =
                                                (StateNetworkView) ViewBindings.findChildViewById(view, R.id.stateNetworkView);
                                        if (stateNetworkView != null) {
                                            MaterialToolbar toolbar =
                                                    (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                return new ReminderBinding((RelativeLayout) view, flBottom, menuBinding,
                                                        multiRecyclerView, stateNetworkView, toolbar);
                                            }
                                            id = R.id.toolbar;
                                            break missingView;
                                        }
                                        id = R.id.stateNetworkView;
                                        break missingView;
                                    }
                                    id = R.id.multiRecyclerView;
                                    break missingView;
                                }
                                id = R.id.include_ads;
                                break missingView;
                            }
                            id = R.id.image_background;
                            break missingView;
                        }
                    }
                    // Reached when btnClearReminder or btnDelete is absent; for example, if
                    // btnDelete is absent, menuId was just set to R.id.btnDelete and that name is
                    // reported.
                    String resourceName = flButtonMenu.getResources().getResourceName(menuId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached by any break from missingView, and also when flBottom or flButtonMenu is null,
        // in which case id still holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must run after bindViews, since every step casts binding to ReminderBinding. The grid
     * preference is applied to the recycler before the first load, so loadItems fetches for the
     * mode last chosen. Search mode is re-entered only when the view model still reports
     * isSearching.
     */
    @Override
    public final void setupView() {
        viewModel = provide(ReminderViewModel.class);
        AdHelper.loadInterstitialAd(this);

        MultiItemRecyclerView multiRecyclerView = ((ReminderBinding) binding).multiRecyclerView;

        // PREF_GRID_VIEW defaults to false, so without a stored value the screen starts in LINEAR;
        // true selects GRID.
        boolean isGridMode = prefs.getBoolean("PREF_GRID_VIEW", false);
        MultiItemRecyclerView.LayoutMode mode = isGridMode ?
                MultiItemRecyclerView.LayoutMode.GRID : MultiItemRecyclerView.LayoutMode.LINEAR;
        multiRecyclerView.setLayoutMode(mode, false);

        // Loads for the recycler's currentMode as set just above; loadItems resets that mode's
        // page offset to 0 before querying.
        viewModel.loadItems(multiRecyclerView.currentMode);
        updateViewMenuIcon();

        if (viewModel.isSearching) {
            setSearchMode(true);
        }

        // Setup search
        searchStream = new SearchStream();
        searchStream.listener = new ReminderSearchListener(this);

        // Setup listeners
        ((ReminderBinding) binding).stateNetworkView.onRetry = new ReminderStateCallback(this);
        ((ReminderBinding) binding).toolbar.setNavigationOnClickListener(new FragmentActionClickListener(this, 1));
        ((ReminderBinding) binding).toolbar.setOnMenuItemClickListener(new MenuClickListener(this, 1));

        // Setup searchView
        searchView = ((ReminderBinding) binding).toolbar.findViewById(R.id.menuSearch);
        // Query text changes are sent to searchStream, whose listener is already attached on the
        // lines above.
        searchView.setOnQueryTextListener(new SearchQueryTextListener(searchStream));
        searchView.setOnCloseListener(new ReminderCloseListener(this));
        searchView.setOnSearchClickListener(new FragmentClickListener2(this, 3));

        LifecycleCallbacks.register(this, new ReminderRefreshRunnable(this));
        ((ReminderBinding) binding).multiRecyclerView.setRequireActivity(requireActivity());
        ((ReminderBinding) binding).multiRecyclerView.setCallBack(new ReminderItemListener(this));
        ((ReminderBinding) binding).menu.btnClearReminder.setOnClickListener(new ScreenActionClickListener(this, 2));
        ((ReminderBinding) binding).menu.btnDelete.setOnClickListener(new ScreenActionClickListener2(this, 2));

        // Observes all five LiveData fields the view model exposes, each through an observer that
        // holds this fragment.
        observe(viewModel.networkState, new ExportFilterObserver(this, 1));
        observe(viewModel.itemsLiveData, new SortObserver(this, 1));
        observe(viewModel.detailItemsLiveData, new CalendarObserver(this, 1));
        observe(viewModel.emptyStateVisible, new DateTextObserver(this, 1));
        observe(viewModel.progressVisible, new DateTextObserver(this, 1));
    }

    /**
     * Passes an AddReminderRunnable for the given note, wrapped in a RunnableAdapterCallback, to
     * AdHelper.showInterstitialAd together with this fragment and false.
     */
    public static void observeItems(ReminderFragment fragment, NoteBundle noteBundle) {
        AdHelper.showInterstitialAd(new RunnableAdapterCallback(
                new AddReminderRunnable(fragment, noteBundle)), fragment, false);
    }

    /**
     * Sets the change-view icon from the stored preference rather than from the recycler's current
     * mode. LINEAR shows ic_list and GRID shows ic_menu_1; for example, PREF_GRID_VIEW true gives
     * ic_menu_1. Returns quietly when the toolbar has no menu or no menuChangeView item.
     */
    public final void updateViewMenuIcon() {
        Menu menu = ((ReminderBinding) binding).toolbar.getMenu();
        if (menu == null) return;
        MenuItem item = menu.findItem(R.id.menuChangeView);
        if (item == null) return;

        boolean isGridMode = prefs.getBoolean("PREF_GRID_VIEW", false);
        MultiItemRecyclerView.LayoutMode mode = isGridMode ?
                MultiItemRecyclerView.LayoutMode.GRID : MultiItemRecyclerView.LayoutMode.LINEAR;
        item.setIcon(mode == MultiItemRecyclerView.LayoutMode.LINEAR ? R.drawable.ic_list : R.drawable.ic_menu_1);
    }

    /**
     * Loads the current mode only if it has not loaded since the last reset; for example, GRID
     * with gridLoaded true does nothing. DETAIL_GRID and SEARCH never trigger a load here.
     */
    public final void switchLayoutMode() {
        switch (((ReminderBinding) binding).multiRecyclerView.currentMode) {
            case LINEAR:
                if (!viewModel.linearLoaded) viewModel.loadItems(MultiItemRecyclerView.LayoutMode.LINEAR);
                break;
            case GRID:
                if (!viewModel.gridLoaded) viewModel.loadItems(MultiItemRecyclerView.LayoutMode.GRID);
                break;
        }
    }

    /**
     * Entering search switches the recycler to SEARCH, and leaving restores the recycler's
     * savedMode. Both pass true as setLayoutMode's second argument, unlike the false used in
     * setupView.
     */
    public final void setSearchMode(boolean enable) {
        ((ReminderBinding) binding).multiRecyclerView.setLayoutMode(
                enable ? MultiItemRecyclerView.LayoutMode.SEARCH
                        : ((ReminderBinding) binding).multiRecyclerView.savedMode, true);
        if (!enable) {
            // Clearing the query on exit means later queryTodos calls receive an empty searchQuery
            // instead of the last search text.
            viewModel.searchQuery = "";
        }
        // Stored on the view model so that setupView can put the screen back into search mode.
        viewModel.isSearching = enable;
    }

    /**
     * Handles system or navigation back actions, depending on the current layout mode.
     * <p>
     * - If in DETAIL_GRID mode, switches back to the grid mode.
     * - If search mode is active, exits search and resets to the previous layout.
     * - Otherwise, performs a default back navigation.
     * </p>
     */
    public final void handleBackAction() {
        switch (((ReminderBinding) binding).multiRecyclerView.currentMode) {
            case DETAIL_GRID:
                ((ReminderBinding) binding).multiRecyclerView.setLayoutMode(MultiItemRecyclerView.LayoutMode.GRID, true);
                ((ReminderBinding) binding).multiRecyclerView.applyMode(MultiItemRecyclerView.LayoutMode.DETAIL_GRID);
                break;
            case SEARCH:
                // The search view is collapsed before the recycler leaves SEARCH;
                // setSearchMode(false) then restores savedMode and clears the query.
                searchView.onActionViewCollapsed();
                ((ReminderBinding) binding).multiRecyclerView.applyMode(MultiItemRecyclerView.LayoutMode.SEARCH);
                setSearchMode(false);
                break;
            default:
                // Returns at once, so the default case never reaches the reload check below.
                navigateBack();
                return;
        }
        // Reached only from DETAIL_GRID and SEARCH; it loads the restored mode if that mode's
        // loaded flag is false.
        switchLayoutMode();
    }

    /**
     * Clears the loaded flags and re-applies the layout modes that depend on the current one.
     */
    public final void resetViewMode() {
        MultiItemRecyclerView.LayoutMode linear = MultiItemRecyclerView.LayoutMode.LINEAR;
        MultiItemRecyclerView.LayoutMode grid = MultiItemRecyclerView.LayoutMode.GRID;
        // Clearing both flags makes the next switchLayoutMode reload whichever of LINEAR or GRID
        // is current.
        viewModel.gridLoaded = false;
        viewModel.linearLoaded = false;

        // LINEAR and DETAIL_GRID apply GRID, GRID applies LINEAR, and SEARCH applies GRID and then
        // LINEAR.
        switch (((ReminderBinding) binding).multiRecyclerView.currentMode) {
            case LINEAR:
            case DETAIL_GRID:
                ((ReminderBinding) binding).multiRecyclerView.applyMode(grid);
                break;
            case GRID:
                ((ReminderBinding) binding).multiRecyclerView.applyMode(linear);
                break;
            case SEARCH:
                ((ReminderBinding) binding).multiRecyclerView.applyMode(grid);
                ((ReminderBinding) binding).multiRecyclerView.applyMode(linear);
                break;
        }
    }
}

/*
 * Shows a list of notes in a MultiItemRecyclerView that switches between LINEAR, GRID, SEARCH and
 * DETAIL_GRID modes, with a DorteTorViewModel holding the lists, a loaded flag for each of grid
 * and linear, and the search state. onViewReady picks the starting layout from the PREF_GRID_VIEW
 * preference, restores search mode, wires the toolbar, search view, list and bottom buttons to
 * listener classes, and observes the view model's live data. onResume then loads the current mode.
 * A back press leaves DETAIL_GRID or SEARCH and reloads the restored mode only if its flag is
 * clear; in other modes it leaves the screen.
 */
package com.zalnotec.supernote.colornotes.ui.feature.dortetor;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdHelper;
import app.callbacks.ActionDispatcher;
import app.callbacks.UriObserver;
import app.export.SearchQueryTextListener;
import app.export.SearchStream;
import app.lifecycle.LifecycleCallbacks;
import app.ui.callbacks.FragmentClickListener;
import app.model.NoteBundle;
import app.dortetor.HiltFragment;
import app.dortetor.ActionResultObserver;
import app.dortetor.DorteTorAddRunnable;
import app.dortetor.DorteTorCallback;
import app.dortetor.DorteTorItemListener;
import app.dortetor.DorteTorListObserver;
import app.dortetor.DorteTorSearchCloseListener;
import app.dortetor.DorteTorStateListener;
import app.dortetor.RunnableAction;
import app.dortetor.SwitchingListObserver;
import app.reminder.ActionBarClickHandler;
import app.reminder.ObserverDispatcher;
import app.reminder.TimePickerClickHandler;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;

import ji.common.ui.StateNetworkView;

import databinding.AdsBinding;
import databinding.BottomMenuBinding;
import databinding.FragmentRecyclerBinBinding;

public class DorteTorFragment extends HiltFragment {

    public static final int INITIAL_STATE = 0;

    /**
     * Set in onViewReady and read by handleBack, which collapses it when the list is in SEARCH
     * mode.
     */
    public SearchView searchView;
    public DorteTorViewModel viewModel;
    public SearchStream searchStream;

    /**
     * Read for the PREF_GRID_VIEW key: true gives GRID, and false or a missing key gives LINEAR.
     */
    public PreferenceStore prefs;

    /**
     * The note and fragment are wrapped in a runnable and handed to AdHelper.showInterstitialAd
     * instead of being run here, so that helper decides when the action runs.
     */
    public static void deleteWithAd(DorteTorFragment fragment, NoteBundle note) {
        DorteTorAddRunnable dorteTorAddRunnable = new DorteTorAddRunnable(fragment, note);
        AdHelper.showInterstitialAd(new RunnableAction(dorteTorAddRunnable), fragment, false);
    }

    public DorteTorFragment() {
        // Passes the layout whose views createBinding looks up by id.
        super(R.layout.fragment_recycler_bin);
    }

    @Override
    public final void onViewReady() {
        // Fetched first, because every later step reads or observes this view model.
        viewModel = getViewModel(DorteTorViewModel.class);
        AdHelper.loadInterstitialAd(this);

        MultiItemRecyclerView.LayoutMode layoutMode = prefs.getBoolean("PREF_GRID_VIEW", false)
                ? MultiItemRecyclerView.LayoutMode.GRID : MultiItemRecyclerView.LayoutMode.LINEAR;
        ((FragmentRecyclerBinBinding) binding).multiRecyclerView.setMode(layoutMode, false);
        // Called after the layout is set, so the menu icon follows the same preference value.
        updateMenuIcon();

        // The searching flag lives in the view model, so it outlasts a recreated view and the
        // search layout comes back with it.
        if (viewModel.searching) {
            setSearchMode(true);
        }

        searchStream = new SearchStream();
        searchStream.listener = new DorteTorCallback(this);
        ((FragmentRecyclerBinBinding) binding).stateNetworkView.onRetry = (new DorteTorStateListener(this));

        ((FragmentRecyclerBinBinding) binding).toolbar.setNavigationOnClickListener(new ActionBarClickHandler(this, 3));
        ((FragmentRecyclerBinBinding) binding).toolbar.setOnMenuItemClickListener(new ActionDispatcher(this));

        // The search view is the action view of a toolbar menu item, found by its id.
        searchView = ((FragmentRecyclerBinBinding) binding).toolbar.findViewById(R.id.menuSearch);
        searchView.setOnQueryTextListener(new SearchQueryTextListener(this.searchStream));
        searchView.setOnCloseListener(new DorteTorSearchCloseListener(this));
        searchView.setOnSearchClickListener(new TimePickerClickHandler(this, 1));

        // Routes back presses to handleBack, which decides between changing mode and leaving the
        // screen.
        LifecycleCallbacks.register(this, this::handleBack);
        ((FragmentRecyclerBinBinding) binding).multiRecyclerView.setRequireActivity(requireActivity());
        ((FragmentRecyclerBinBinding) binding).multiRecyclerView.setCallBack(new DorteTorItemListener(this));

        ((FragmentRecyclerBinBinding) binding).flButtonMenu.btnRestore.setOnClickListener(new FragmentClickListener(this, 1));
        ((FragmentRecyclerBinBinding) binding).flButtonMenu.btnDelete.setOnClickListener(new app.dortetor.FragmentClickListener(this, 0));

        // Each live data field gets its own listener object, built with this fragment.
        observe(viewModel.networkState, new UriObserver(this, 1));
        observe(viewModel.items, new DorteTorListObserver(this));
        observe(viewModel.switchItems, new SwitchingListObserver(this, 0));
        observe(viewModel.progressVisible, new ActionResultObserver(this));
        observe(viewModel.emptyVisible, new ObserverDispatcher(this, 1));

    }

    /**
     * Turning search on shows SEARCH; turning it off restores the recycler view's lastMode, so the
     * layout in use before the search comes back.
     */
    public final void setSearchMode(boolean enable) {
        MultiItemRecyclerView.LayoutMode layoutMode =
                enable ? MultiItemRecyclerView.LayoutMode.SEARCH
                        : ((FragmentRecyclerBinBinding) this.binding).multiRecyclerView.lastMode;
        ((FragmentRecyclerBinBinding) this.binding).multiRecyclerView.setMode(layoutMode, true);
        if (!enable) {
            // Reset only on exit, so the next load does not pass the old search text to the
            // repository.
            viewModel.query = "";
        }
        // Stored last, after the layout change, so onViewReady can restore the mode after the view
        // is recreated.
        viewModel.searching = enable;
    }

    /**
     * Reads the same preference as onViewReady: LINEAR shows ic_list and GRID shows ic_menu_1.
     */
    public final void updateMenuIcon() {
        MultiItemRecyclerView.LayoutMode type = prefs.getBoolean("PREF_GRID_VIEW", false)
                ? MultiItemRecyclerView.LayoutMode.GRID : MultiItemRecyclerView.LayoutMode.LINEAR;
        Menu menu = ((FragmentRecyclerBinBinding) binding).toolbar.getMenu();
        // If the menu or the menuChangeView item is missing, the icon is left as it is.
        if (menu == null) return;
        MenuItem item = menu.findItem(R.id.menuChangeView);
        if (item != null) {
            int value = type == MultiItemRecyclerView.LayoutMode.LINEAR
                    ? R.drawable.ic_list : R.drawable.ic_menu_1;
            item.setIcon(value);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loads the current mode on every resume; load resets that mode's offset to 0, so the list
        // is fetched again from the start.
        this.viewModel.load(((FragmentRecyclerBinBinding) binding).multiRecyclerView.mode);
    }

    /** Loads the list of the current mode unless it has already been loaded. */
    public final void applyDefaultMode() {
        // Only LINEAR and GRID have loaded flags; SEARCH and DETAIL_GRID load nothing here.
        switch (((FragmentRecyclerBinBinding) binding).multiRecyclerView.mode) {
            case LINEAR:
                if (!viewModel.linearLoaded)
                    viewModel.load(MultiItemRecyclerView.LayoutMode.LINEAR);
                break;
            case GRID:
                if (!this.viewModel.gridLoaded)
                    this.viewModel.load(MultiItemRecyclerView.LayoutMode.GRID);
                break;
            default:
                break;
        }
    }

    /**
     * From DETAIL_GRID the list goes to GRID, and switchMode gets the mode being left. From SEARCH
     * the search view collapses and setSearchMode(false) restores lastMode. Both cases end in
     * applyDefaultMode. For example, leaving SEARCH with lastMode GRID and gridLoaded false calls
     * load(GRID).
     */
    public final void handleBack() {
        switch (((FragmentRecyclerBinBinding) binding).multiRecyclerView.mode) {
            case DETAIL_GRID:
                ((FragmentRecyclerBinBinding) binding).multiRecyclerView.setMode(MultiItemRecyclerView.LayoutMode.GRID, true);
                ((FragmentRecyclerBinBinding) binding).multiRecyclerView.switchMode(MultiItemRecyclerView.LayoutMode.DETAIL_GRID);
                break;
            case SEARCH:
                this.searchView.onActionViewCollapsed();
                ((FragmentRecyclerBinBinding) binding).multiRecyclerView.switchMode(MultiItemRecyclerView.LayoutMode.SEARCH);
                setSearchMode(false);
                break;
            default:
                // Any other mode leaves the screen, and the return skips applyDefaultMode.
                navigateBack();
                return;
        }
        applyDefaultMode();
    }

    /** Marks both lists as not loaded and resets the lists behind the current mode. */
    public final void resetModes() {
        // Both flags are cleared, so the next applyDefaultMode for either list calls load again.
        viewModel.gridLoaded = false;
        viewModel.linearLoaded = false;
        // switchMode is called with each list mode other than the current one: GRID for LINEAR or
        // DETAIL_GRID, LINEAR for GRID, and both for SEARCH.
        switch (((FragmentRecyclerBinBinding) binding).multiRecyclerView.mode) {
            case LINEAR:
            case DETAIL_GRID:
                ((FragmentRecyclerBinBinding) binding).multiRecyclerView.switchMode(MultiItemRecyclerView.LayoutMode.GRID);
                break;
            case GRID:
                ((FragmentRecyclerBinBinding) binding).multiRecyclerView.switchMode(MultiItemRecyclerView.LayoutMode.LINEAR);
                break;
            case SEARCH:
                ((FragmentRecyclerBinBinding) binding).multiRecyclerView.switchMode(MultiItemRecyclerView.LayoutMode.GRID);
                ((FragmentRecyclerBinBinding) binding).multiRecyclerView.switchMode(MultiItemRecyclerView.LayoutMode.LINEAR);
                break;
            default:
                break;
        }
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = requireView();
        // id always names the next top-level view to look up, so the exception at the end reports
        // the first one missing. It starts as flBottom, and a missing flButtonMenu replaces it
        // with flButtonMenu.
        int id = R.id.flBottom;
        FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flBottom);
        // Any missing view breaks out with its id and ends in the exception below.
        missing: {
            if (flBottom != null) {
                id = R.id.flButtonMenu;
                View flButtonMenu = ViewBindings.findChildViewById(view, R.id.flButtonMenu);
                if (flButtonMenu != null) {
                    // The two buttons are looked up inside flButtonMenu and tracked in menuId, so
                    // a missing button is reported from inside the block.
                    int menuId = R.id.btnDelete;
                    MaterialTextView btnDelete = (MaterialTextView) ViewBindings.findChildViewById(flButtonMenu, R.id.btnDelete);
                    if (btnDelete != null) {
                        menuId = R.id.btnRestore;
                        MaterialTextView btnRestore = (MaterialTextView) ViewBindings.findChildViewById(flButtonMenu, R.id.btnRestore);
                        if (btnRestore != null) {
                            BottomMenuBinding bottomMenuBinding =
                                    new BottomMenuBinding((ConstraintLayout) flButtonMenu, btnDelete, btnRestore);
                            // image_background is only checked for presence; it is not passed to
                            // the binding.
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
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                // The root view is cast to RelativeLayout, and the
                                                // bottom menu goes in as its own nested binding.
                                                return new FragmentRecyclerBinBinding((RelativeLayout) view, flBottom,
                                                        bottomMenuBinding, multiRecyclerView, stateNetworkView, toolbar);
                                            }
                                            id = R.id.toolbar;
                                            break missing;
                                        }
                                        id = R.id.stateNetworkView;
                                        break missing;
                                    }
                                    id = R.id.multiRecyclerView;
                                    break missing;
                                }
                                id = R.id.include_ads;
                                break missing;
                            }
                            id = R.id.image_background;
                            break missing;
                        }
                    }
                    // Reached only when btnDelete or btnRestore is missing. The resource name is
                    // read through flButtonMenu's resources.
                    String resourceName = flButtonMenu.getResources().getResourceName(menuId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when a top-level view is missing, including flBottom and flButtonMenu
        // themselves.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    // The names the listeners call these by.

    /** The same as {@link #deleteWithAd(DorteTorFragment, NoteBundle)}: opens the note. */
    public static void openNote(DorteTorFragment fragment, NoteBundle note) {
        deleteWithAd(fragment, note);
    }

    /** The same as {@link #handleBack()} (search view closed). */
    public final void collapseSearch() {
        handleBack();
    }

    /**
     * The toolbar's back arrow (ActionBarClickHandler): the same as {@link #handleBack()}. It only
     * goes back and deletes nothing; emptying the bin is the menuDelete item, after a confirm.
     */
    public final void deleteAll() {
        handleBack();
    }

    /** The same as {@link #setSearchMode(boolean)}. */
    public final void setSelectMode(boolean enable) {
        setSearchMode(enable);
    }

    /** The same as {@link #resetModes()}. */
    public final void clearSelection() {
        resetModes();
    }

    /** The same as {@link #resetModes()}. */
    public final void exitSelectionMode() {
        resetModes();
    }

    /** The same as {@link #resetModes()}. */
    public final void refreshState() {
        resetModes();
    }

    /** The same as {@link #updateMenuIcon()}. */
    public final void onLayoutModeChanged() {
        updateMenuIcon();
    }
}

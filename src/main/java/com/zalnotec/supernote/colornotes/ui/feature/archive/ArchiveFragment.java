package com.zalnotec.supernote.colornotes.ui.feature.archive;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotec.supernote.colornotes.R;
import databinding.AdsBinding;
import databinding.ArchiveBinding;
import com.zalnotec.supernote.colornotes.databinding.FlButtonMenuBinding;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView.LayoutMode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ji.common.ui.StateNetworkView;

import app.ads.AdHelper;
import app.export.SearchQueryTextListener;
import app.export.SearchStream;
import app.lifecycle.LifecycleCallbacks;
import app.model.NoteBundle;
import prefs.PreferenceStore;
import app.support.ArchiveHandler;
import app.ui.ActionClickListener;
import app.ui.ArchiveBooleanObserver;
import app.ui.ArchiveClickListener;
import app.ui.ArchiveItemListener;
import app.ui.ArchiveListObserver;
import app.ui.ArchiveMenuListener;
import app.ui.ArchiveObserver;
import app.ui.ArchiveRefreshTask;
import app.ui.ArchiveSearchFunction;
import app.ui.BaseHiltFragment;
import app.ui.FragmentClickListener;
import app.ui.FragmentClickListener2;
import app.ui.ListObserver;
import app.ui.OpenAddRunnable;
import app.ui.RunnableCallbackAdapter;
import app.ui.ToolbarActionHandler;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * List of archived notes. It switches between LINEAR, GRID, SEARCH and DETAIL_GRID layout modes.
 */
public class ArchiveFragment
        extends BaseHiltFragment {

    public static final int DEFAULT_FLAG = 0;
    public ArchiveViewModel viewModel;
    public SearchStream queryStream;
    public SearchView searchView;
    public PreferenceStore preferences;
    /** The same objects as viewModel and preferences, under the names the listeners use. */
    public ArchiveViewModel archiveViewModel;
    public PreferenceStore prefs;

    public ArchiveFragment() {
        super(R.layout.fragment_archive);
    }

    /**
     * Each required view is checked in order. On the first miss, control breaks out of the lookup
     * block with missingId naming that view.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = requireView();
        int missingId = R.id.flBottom;
        FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flBottom);
        lookup: {
            if (flBottom != null) {
                missingId = R.id.flButtonMenu;
                View menuView = ViewBindings.findChildViewById(view, R.id.flButtonMenu);
                if (menuView != null) {
                    // Views inside the included flButtonMenu are looked up within menuView. A miss
                    // there is reported through missingMenuId, using menuView's resources.
                    int missingMenuId = R.id.btnDelete;
                    MaterialTextView btnDelete = (MaterialTextView) ViewBindings.findChildViewById(menuView, R.id.btnDelete);
                    if (btnDelete != null) {
                        missingMenuId = R.id.btnUnArchive;
                        MaterialTextView btnUnArchive = (MaterialTextView) ViewBindings.findChildViewById(menuView, R.id.btnUnArchive);
                        if (btnUnArchive != null) {
                            FlButtonMenuBinding menuBinding = new FlButtonMenuBinding((ConstraintLayout) menuView, btnDelete, btnUnArchive);
                            // image_background is checked for presence only and is not kept in the
                            // binding.
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_background) != null) {
                                View adsView = ViewBindings.findChildViewById(view, R.id.include_ads);
                                if (adsView != null) {
                                    // The result of bind is not kept; only the rest of the lookup
                                    // uses this view.
                                    AdsBinding.bind(adsView);
                                    MultiItemRecyclerView multiRecyclerView = (MultiItemRecyclerView) ViewBindings.findChildViewById(view,
                                            R.id.multiRecyclerView);
                                    if (multiRecyclerView != null) {
                                        StateNetworkView stateNetworkView = (StateNetworkView) ViewBindings.findChildViewById(view, R.id.stateNetworkView);
                                        if (stateNetworkView != null) {
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                return new ArchiveBinding((RelativeLayout) view, flBottom, menuBinding, multiRecyclerView,
                                                        stateNetworkView, toolbar);
                                            }
                                            missingId = R.id.toolbar;
                                            break lookup;
                                        }
                                        missingId = R.id.stateNetworkView;
                                        break lookup;
                                    }
                                    missingId = R.id.multiRecyclerView;
                                    break lookup;
                                }
                                missingId = R.id.include_ads;
                                break lookup;
                            }
                            missingId = R.id.image_background;
                            break lookup;
                        }
                    }
                    // Reached only when btnDelete or btnUnArchive is missing from the menu layout.
                    String resourceName = menuView.getResources().getResourceName(missingMenuId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ArchiveBinding binding = (ArchiveBinding) this.binding;
        viewModel = getViewModel(ArchiveViewModel.class);
        archiveViewModel = viewModel;
        prefs = preferences;
        AdHelper.loadInterstitialAd(this);
        // The starting mode comes from PREF_GRID_VIEW: true gives GRID, and a missing or false
        // value gives LINEAR.
        binding.multiRecyclerView.setLayoutMode(
                preferences.getBoolean("PREF_GRID_VIEW", false)
                        ? LayoutMode.GRID : LayoutMode.LINEAR, false);
        updateMenuIcon();
        // The view model outlives a recreated view, so an active search is restored on the new
        // one.
        if (viewModel.searching) setSearchMode(true);
        queryStream = new SearchStream();
        queryStream.listener = new ToolbarActionHandler(this);
        binding.stateNetworkView.onRetry = new ArchiveSearchFunction(this);
        binding.toolbar.setNavigationOnClickListener(
                new FragmentClickListener(this, 0)
        );
        binding.toolbar.setOnMenuItemClickListener(new ArchiveMenuListener(this));
        searchView = (SearchView) binding.toolbar.findViewById(R.id.menuSearch);
        searchView.setOnQueryTextListener(
                new SearchQueryTextListener(queryStream));
        searchView.setOnCloseListener(new ArchiveHandler(this));
        searchView.setOnSearchClickListener(new ActionClickListener(this, 0));
        LifecycleCallbacks.register(this, new ArchiveRefreshTask(this));
        binding.multiRecyclerView.setRequireActivity(requireActivity());
        binding.multiRecyclerView.setCallBack(new ArchiveItemListener(this));
        binding.menuBinding.btnDelete.setOnClickListener(new ArchiveClickListener(this, 0));
        binding.menuBinding.btnUnArchive.setOnClickListener(new FragmentClickListener2(this, 0));
        observeSingle(viewModel.stateLiveEvent, new ArchiveObserver(this, 0));
        observeSingle(viewModel.listLiveEvent, new ListObserver(this, 0));
        observeSingle(viewModel.archiveListLiveEvent, new ArchiveListObserver(this));
        observeSingle(viewModel.booleanLiveData, new ArchiveBooleanObserver(this));
    }

    /**
     * Every resume reloads the current mode from offset 0.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ArchiveBinding binding = (ArchiveBinding) this.binding;
        viewModel.loadItems(binding.multiRecyclerView.layoutMode);
    }

    /**
     * Shows ic_list when the preference gives LINEAR and ic_menu_1 when it gives GRID. Returns
     * without change when there is no menu or no menuChangeView item.
     */
    public final void updateMenuIcon() {
        ArchiveBinding binding = (ArchiveBinding) this.binding;
        LayoutMode sortState = LayoutMode.LINEAR;
        Menu menu = binding.toolbar.getMenu();
        if (menu == null) return;
        MenuItem item = menu.findItem(R.id.menuChangeView);
        if (item != null) {
            LayoutMode flag = preferences.getBoolean("PREF_GRID_VIEW", false)
                    ? LayoutMode.GRID : LayoutMode.LINEAR;
            if (flag == sortState) {
                item.setIcon(R.drawable.ic_list);
            } else {
                item.setIcon(R.drawable.ic_menu_1);
            }
        }
    }

    /**
     * Loads only when the current mode has not loaded since the last reset. SEARCH and DETAIL_GRID
     * load nothing here.
     */
    public final void loadCurrentMode() {
        ArchiveBinding binding = (ArchiveBinding) this.binding;
        switch (binding.multiRecyclerView.layoutMode) {
            case LINEAR:
                if (!viewModel.linearLoaded) {
                    viewModel.loadItems(LayoutMode.LINEAR);
                }
                break;
            case GRID:
                if (!viewModel.gridLoaded) {
                    viewModel.loadItems(LayoutMode.GRID);
                }
                break;
        }
    }

    /**
     * Leaving search returns to lastMode and clears the query. The searching flag is stored in the
     * view model so that initViews can restore it.
     */
    public final void setSearchMode(boolean searching) {
        ArchiveBinding binding = (ArchiveBinding) this.binding;
        binding.multiRecyclerView.setLayoutMode(searching
                        ? LayoutMode.SEARCH : binding.multiRecyclerView.lastMode, true
        );
        if (!searching) {
            viewModel.query = "";
        }
        viewModel.searching = searching;
    }

    /**
     * Opening the note is passed to the interstitial helper as a callback instead of being run
     * directly.
     */
    public static void openAdd(ArchiveFragment fragment, NoteBundle note) {
        OpenAddRunnable runnable = new OpenAddRunnable(fragment, note);
        AdHelper.showInterstitialAd(new RunnableCallbackAdapter(runnable), fragment, false);
    }

    /**
     * DETAIL_GRID and SEARCH are left in place and then refilled through loadCurrentMode. Any
     * other mode leaves the screen, and the return skips the reload.
     */
    public final void handleBack() {
        ArchiveBinding binding = (ArchiveBinding) this.binding;
        switch (binding.multiRecyclerView.layoutMode) {
            case DETAIL_GRID:
                binding.multiRecyclerView.setLayoutMode(LayoutMode.GRID, true);
                binding.multiRecyclerView.setLayoutMode(LayoutMode.DETAIL_GRID);
                break;
            case SEARCH:
                // The search view is collapsed before setSearchMode clears the query and restores
                // lastMode.
                searchView.onActionViewCollapsed();
                binding.multiRecyclerView.setLayoutMode(LayoutMode.SEARCH);
                setSearchMode(false);
                break;
            default:
                navigateBack();
                return;
        }
        loadCurrentMode();
    }

    /**
     * Clears both loaded flags so the next loadCurrentMode fetches again. This method only
     * switches modes and loads nothing itself.
     */
    public final void resetLayout() {
        ArchiveBinding binding = (ArchiveBinding) this.binding;
        viewModel.linearLoaded = viewModel.gridLoaded = false;
        LayoutMode nextMode = LayoutMode.LINEAR;
        LayoutMode gridMode = LayoutMode.GRID;
        // GRID goes to LINEAR; LINEAR and DETAIL_GRID go to GRID. SEARCH passes through GRID and
        // ends on LINEAR.
        switch (binding.multiRecyclerView.layoutMode) {
            case GRID:
                binding.multiRecyclerView.setLayoutMode(nextMode);
                break;
            case LINEAR:
            case DETAIL_GRID:
                binding.multiRecyclerView.setLayoutMode(gridMode);
                break;
            case SEARCH:
                binding.multiRecyclerView.setLayoutMode(gridMode);
                binding.multiRecyclerView.setLayoutMode(nextMode);
                break;
        }
    }

    // The names the listeners call these by.

    /** The same as {@link #resetLayout()}. */
    public final void exitSelection() {
        resetLayout();
    }

    /** The same as {@link #resetLayout()}. */
    public final void clearSelection() {
        resetLayout();
    }

    /** The same as {@link #handleBack()} (toolbar navigation). */
    public final void onActionClick() {
        handleBack();
    }

    /** The same as {@link #handleBack()} (search view closed). */
    public final void onSearchClosed() {
        handleBack();
    }

    /** The same as {@link #handleBack()} (back press). */
    public final void refresh() {
        handleBack();
    }

    /** The same as {@link #updateMenuIcon()}. */
    public final void updateMenu() {
        updateMenuIcon();
    }

    /** The same as {@link #openAdd(ArchiveFragment, NoteBundle)}. */
    public static void openNote(ArchiveFragment fragment, NoteBundle note) {
        openAdd(fragment, note);
    }
}

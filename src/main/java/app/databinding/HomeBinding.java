package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalnotec.supernote.colornotes.ui.widget.MultiItemRecyclerView;

import ji.common.ui.StateNetworkView;

import app.layouts.ButtonMenuBinding;

import databinding.AdsBinding;

/**
 * View binding of layout/fragment_home.xml: the views the code reads, by their ids.
 */
public final class HomeBinding implements ViewBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton fabAddChecklist;
    public final FloatingActionButton fabAddNote;
    public final FrameLayout flBottom;
    public final ButtonMenuBinding buttonMenu;
    public final AppCompatImageView imageBackground;
    public final AdsBinding includeAds;
    public final View lineBottom;
    public final MenuLayoutBinding menu;
    public final FloatingActionMenu menuAdd;
    public final MultiItemRecyclerView multiRecyclerView;
    public final StateNetworkView stateNetworkView;
    public final MaterialToolbar toolbar;
    public final View viewCountSync;
    /** The note list, as several listeners name it. */
    public final MultiItemRecyclerView recyclerView;
    /** The state view, as HomeListListener names it. */
    public final StateNetworkView stateView;
    /** The add menu, as ScreenActionClickListener2 names it. */
    public final FloatingActionMenu actionMenu;
    /** The note list, as FragmentObserver names it. */
    public final MultiItemRecyclerView searchBar;
    /** Outside selection mode: the add menu (HomeListListener). */
    public final View loadingView;
    /** In selection mode: the selection bar (HomeListListener). */
    public final ButtonMenuBinding headerLayout;
    /** Outside selection mode, with ads: the line above the banner (HomeListListener). */
    public final View loadingBar;

    public HomeBinding(DrawerLayout root, DrawerLayout drawerLayout,
            FloatingActionButton fabAddChecklist, FloatingActionButton fabAddNote,
            FrameLayout flBottom, ButtonMenuBinding buttonMenu, AppCompatImageView imageBackground,
            AdsBinding includeAds, View lineBottom, MenuLayoutBinding menu,
            FloatingActionMenu menuAdd, MultiItemRecyclerView multiRecyclerView,
            StateNetworkView stateNetworkView, MaterialToolbar toolbar, View viewCountSync) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.fabAddChecklist = fabAddChecklist;
        this.fabAddNote = fabAddNote;
        this.flBottom = flBottom;
        this.buttonMenu = buttonMenu;
        this.imageBackground = imageBackground;
        this.includeAds = includeAds;
        this.lineBottom = lineBottom;
        this.menu = menu;
        this.menuAdd = menuAdd;
        this.multiRecyclerView = multiRecyclerView;
        this.stateNetworkView = stateNetworkView;
        this.toolbar = toolbar;
        this.viewCountSync = viewCountSync;
        this.recyclerView = multiRecyclerView;
        this.stateView = stateNetworkView;
        this.actionMenu = menuAdd;
        this.searchBar = multiRecyclerView;
        this.loadingView = menuAdd;
        this.headerLayout = buttonMenu;
        this.loadingBar = lineBottom;
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}

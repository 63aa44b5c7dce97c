/*
 * Wraps the theme and background picker layout so its code can reach the toolbar, tab strip and
 * pager by field. Callers normally go through inflate, which inflates the layout detached and
 * hands the result to bind. bind finds the three children by id and fails on the first one absent;
 * only then does it cast the root and call the constructor. The public constructor skips those
 * checks and stores whatever it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zalnotec.supernote.colornotes.R;

/**
 * View binding of layout/fragment_theme_background.xml: the theme and background picker, two pages
 * (ThemePagerAdapter) under their tabs.
 */
public final class FragmentThemeBackgroundBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentThemeBackgroundBinding(LinearLayout root, MaterialToolbar toolbar,
            TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates the layout without attaching it to parent, which may be null. */
    public static FragmentThemeBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With false the inflated view is not added to parent, so the caller attaches it; a
        // non-null parent only supplies layout params for the root.
        return bind(inflater.inflate(R.layout.fragment_theme_background, parent, false));
    }

    /** Binds an inflated fragment_theme_background; throws if a required view is missing. */
    public static FragmentThemeBackgroundBinding bind(View rootView) {
        MaterialToolbar toolbar = require(rootView, R.id.toolbar);
        TabLayout tabLayout = require(rootView, R.id.tabLayout);
        ViewPager2 viewPager = require(rootView, R.id.viewPager);
        // The root cast comes after the lookups, so a missing child is reported before a root of
        // the wrong type.
        return new FragmentThemeBackgroundBinding((LinearLayout) rootView, toolbar, tabLayout,
                viewPager);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}

package ui.theme.picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Adapter for the theme picker ViewPager2.
 * Provides fragments for theme categories.
 */
public final class ThemePagerAdapter extends FragmentStateAdapter {

    /**
     * Constructor for the ThemePagerAdapter.
     *
     * @param activity The fragment activity that hosts the ViewPager2.
     */
    public ThemePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Creates a new fragment for the given position.
     * Position 0 contains the theme selection, position 1 contains the background selection.
     */
    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 yields a BackgroundFragment. FragmentStateAdapter asks only
        // for positions below getItemCount.
        return position == 0 ? new ThemeFragment() : new BackgroundFragment();
    }

    /**
     * Returns the total number of pages in the ViewPager2: themes and backgrounds.
     *
     * @return The number of tabs.
     */
    @Override
    public final int getItemCount() {
        // Must match the branches in createFragment: 2 pages, positions 0 and 1.
        return 2;
    }
}

package com.zalnotec.supernote.colornotes.ui.feature.theme;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zalnotec.supernote.colornotes.R;

import app.addnote.CallbackAdapter;
import app.databinding.FragmentThemeBackgroundBinding;
import app.ui.hilt.ActionClickListener;
import ui.theme.picker.ThemeBackgroundBaseFragment;
import ui.theme.picker.ThemePagerAdapter;

/**
 * The theme and background picker, opened from the home drawer: two pages under their tabs, the
 * theme list (ThemeFragment) and the background list (BackgroundFragment).
 */
public class ThemeBackgroundFragment extends ThemeBackgroundBaseFragment<FragmentThemeBackgroundBinding> {

    public ThemeBackgroundFragment() {
        super(R.layout.fragment_theme_background);
    }

    @Override
    public final FragmentThemeBackgroundBinding bindView() {
        return FragmentThemeBackgroundBinding.bind(requireView());
    }

    @Override
    public final void setupView() {
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 2));
        binding.viewPager.setAdapter(new ThemePagerAdapter(requireActivity()));
        // Tab titles by page: 0 themes, 1 backgrounds (ThemePagerAdapter's order).
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.theme));
        titles.add(getString(R.string.background));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CallbackAdapter(titles)).attach();
    }
}

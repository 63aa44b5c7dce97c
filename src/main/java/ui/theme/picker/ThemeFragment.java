/*
 * Lists the themes in a RecyclerView and applies the one the user picks. setupView wires the
 * adapter, observes viewModel.items and runs ThemeListSource, whose onResult sets those items; a
 * later purchaseState change runs the load again. A tap goes through ThemeItemClickListener and
 * then ThemeApplyAction, which sets themeId before RestartAction calls applyThemeAndRestart, so
 * the stored value is the tapped item's colorIndex.
 */
package ui.theme.picker;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.theme.ThemeViewModel;

import java.util.ArrayList;

import app.adapter.ItemAdapter;
import app.ads.AdHelper;
import app.databinding.FragmentThemeBinding;
import app.platform.PlatformChecks;
import prefs.PreferenceStore;
import app.theme.ThemeIds;
import app.ui.ListObserver;
import app.ui.delegate.BaseNoteDelegate;

/**
 * Fragment for theme selection.
 * Displays the available themes and handles theme application.
 */
public class ThemeFragment extends ThemeBaseFragment {

    // Dependencies
    public ThemeViewModel viewModel;
    public ItemAdapter<BaseNoteDelegate<?>> adapter;

    // Theme fragment state
    public int themeId;

    /**
     * applyThemeAndRestart dereferences this field without a null check, so it must be set before
     * a theme is applied.
     */
    public PreferenceStore preferences;

    @Override
    public final void setupView() {
        viewModel = getViewModel(ThemeViewModel.class);

        AdHelper.loadInterstitialAd(this);

        adapter = new ItemAdapter<>(new ArrayList<>(), false);

        adapter.mode = 1;

        // The listener looks up the tapped item through fragment.adapter by position, so this
        // field must stay the adapter attached to the RecyclerView.
        adapter.setOnItemClickListener(new ThemeItemClickListener(this));

        ((FragmentThemeBinding) binding).recyclerView.setAdapter(adapter);

        observe(viewModel.items, new ListObserver(this, 1));

        viewModel.execute(new ThemeListSource(viewModel));

        // A purchase made meanwhile (on the premium screen) unlocks the locked themes: list again.
        observe(PlatformChecks.purchaseState, premium -> viewModel.execute(new ThemeListSource(viewModel)));
    }

    @Override
    public final androidx.viewbinding.ViewBinding bindView() {
        View view = requireView();
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentThemeBinding((FrameLayout) view, recyclerView);
    }

    /**
     * Applies the selected theme and restarts the app to apply changes.
     *
     * @param fragment The ThemeFragment that triggered the theme selection
     */
    public static void applyThemeAndRestart(ThemeFragment fragment) {
        // themeId is still 0 unless ThemeApplyAction assigned it first; the converted value is
        // stored under the key PREF_THEME_ID.
        fragment.preferences.putValue(ThemeIds.toPrefValue(fragment.themeId), "PREF_THEME_ID");
        fragment.preferences.putBoolean("PREF_UPDATE_WIDGET_THEME", false);

        Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK discards the current task, so only the new
        // MainActivity remains in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}

/*
 * Main screen activity. It applies the theme stored in preferences and creates its MainViewModel.
 * On the first run it copies the theme's background, text, primary and secondary colors into
 * preferences for the widget, then hands a ViewModelListener to the view model's task runner. It
 * then obtains the Firebase Analytics instance and reads the app58 node of the Realtime Database
 * once through a FirebaseListener. Its layout is activity_main, wrapped in MainBinding.
 */
package com.zalnotec.supernote.colornotes.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.addnote.HiltActivity;
import mainscreen.FirebaseListener;
import mainscreen.ViewModelListener;

import app.viewmodel.ViewModelLocator;

import com.zalnotec.supernote.colornotes.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import prefs.PreferenceStore;

import io.reactivex.Scheduler;

import databinding.MainBinding;

import utils.CollectionUtils;

public class MainActivity extends HiltActivity {
    public static final int REQUEST_CODE = 0;
    public MainViewModel viewModel;

    public PreferenceStore adHelper;
    public Integer adStatus;
    public String adPackageName, adIconUrl, adImageUrl, adHeadline, adBody;
    public boolean checkFirst = true;

    /**
     * Uses the theme id saved under PREF_THEME_ID, or R.style.Theme_CollageX when none is stored.
     */
    @Override
    public final void onPreCreate() {
        setTheme(adHelper.getInt(R.style.Theme_CollageX, "PREF_THEME_ID"));
    }

    @Override
    public final void initViews() {
        viewModel = ViewModelLocator.get(this, MainViewModel.class);
        // Runs again here so the stored theme is in place before the theme attributes below are
        // resolved into widget colors.
        onPreCreate();
        // Runs only once: the flag is set after the four colors are stored, so later starts keep
        // the saved values and skip the task.
        if (!adHelper.getBoolean("PREF_UPDATE_WIDGET_THEME", false)) {
            int bgColor = CollectionUtils.resolveColor(this,
                    R.attr.backgroundColor);
            int textColor = CollectionUtils.resolveColor(this,
                    R.attr.textColor);
            adHelper.putInt(bgColor, "PREF_WIDGET_BACKGROUND");
            adHelper.putInt(textColor, "PREF_WIDGET_TEXT_COLOR");
            adHelper.putInt(CollectionUtils.resolveColor(this, R.attr.colorPrimary), "PREF_WIDGET_PRIMARY_COLOR");
            adHelper.putInt(CollectionUtils.resolveColor(this, R.attr.colorSecondary), "PREF_WIDGET_SECOND_COLOR");
            adHelper.putBoolean("PREF_UPDATE_WIDGET_THEME", true);
            MainViewModel model = this.viewModel;
            // The view model's task is run on the computation scheduler, off the main thread.
            Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
            ViewModelListener listener = new ViewModelListener(model);
            model.taskRunner.run(scheduler, listener);
        }
        FirebaseAnalytics.getInstance(this);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // A single read: FirebaseListener receives one snapshot of this node and is then removed.
        DatabaseReference myRef = database.getReference().child("app58");

        myRef.addListenerForSingleValueEvent(new FirebaseListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root is cast to ConstraintLayout, so activity_main must have one at its
        // top.
        return new MainBinding((ConstraintLayout) view);
    }
}

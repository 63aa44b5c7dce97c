package com.zalnotec.supernote.colornotes;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zalnotec.supernote.colornotes.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The start: policy on a first run, accept, splash, home; later starts skip the policy. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Each test is a new process: the locale setup that App.onCreate guards runs again. */
    @org.junit.Before
    public void newProcess() {
        locale.LocaleManager.instance = null;
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    static int screen(MainActivity activity) {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void firstRunShowsPolicyAndAcceptingLeadsThroughSplashToHome() {
        MainActivity activity = launch();
        assertEquals(R.id.policyFragment, screen(activity));

        activity.findViewById(R.id.btn_open).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.id.homeFragment, screen(activity));

        App app = (App) RuntimeEnvironment.getApplication();
        assertFalse(app.prefs.getBoolean("PREF_FIRST_TIME_INSTALL_APP", true));
        assertFalse(app.localeHolder.database.tagDao().getAll().isEmpty());
    }

    @Test
    public void laterStartGoesFromSplashToHome() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.prefs.putBoolean("PREF_FIRST_TIME_INSTALL_APP", false);
        assertEquals(R.id.homeFragment, screen(launch()));
    }
}

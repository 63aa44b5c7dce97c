/*
 * Checks the first-run path and the repeat-start path through the inherited `launch` and
 * `launchAtHome` helpers. The first run also has to persist the first-time flag and seed the tag
 * table.
 */
package com.zalnotec.supernote.colornotes;

import com.zalnotec.supernote.colornotes.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The start: policy on a first run, accept, splash, home; later starts skip the policy. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    @Test
    public void firstRunShowsPolicyAndAcceptingLeadsThroughSplashToHome() {
        MainActivity activity = launch();
        // With fresh prefs the start stops on the policy screen.
        assertEquals(R.id.policyFragment, screen(activity));

        activity.findViewById(R.id.btn_open).performClick();
        // 3000 ms of looper time covers the splash that follows the accept.
        idle(3000);
        assertEquals(R.id.homeFragment, screen(activity));

        App app = app();
        assertFalse(app.prefs.getBoolean("PREF_FIRST_TIME_INSTALL_APP", true));
        // Accepting the policy seeds the tag table, so it is no longer empty.
        assertFalse(app.localeHolder.database.tagDao().getAll().isEmpty());
    }

    @Test
    public void laterStartGoesFromSplashToHome() {
        assertEquals(R.id.homeFragment, screen(launchAtHome()));
    }
}

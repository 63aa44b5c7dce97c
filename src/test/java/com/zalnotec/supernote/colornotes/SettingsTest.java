/*
 * Robolectric tests that drive the settings drawer, the theme and background picker and the
 * premium screen by clicking real views. After each click they advance the main looper with
 * `idle`. `click` and `tap` then take the next activity intent recorded by the shadow application.
 * That queue is shared across calls, so every click must be read in order, or a stale intent would
 * be reported for a later click. Outcomes are checked through started intents, toasts and the
 * app's prefs. `grantPurchase` changes the static purchase state that the premium gates read, so
 * it sits between the "locked" and "unlocked" halves of the gate tests.
 */
package com.zalnotec.supernote.colornotes;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotec.supernote.colornotes.ui.MainActivity;
import com.zalnotec.supernote.colornotes.ui.feature.premium.PremiumActivity;

import app.platform.PlatformChecks;
import purchases.IapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the home drawer (each button, language), the theme and background picker, and the
 * premium screen with the purchase check: unpaid everything premium stays locked, a purchase
 * granted by the test opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppHarness {
    /**
     * Product id that `grantPurchase` hands to the purchase helper. The tests expect granting it
     * to make `PlatformChecks.isPremium()` true and to unlock every premium gate.
     */
    private static final String LIFETIME = "com.zalnotec.supernote.colornotes_lifetime";

    /**
     * Starts at home and opens settings from the drawer. The screen check makes a failed
     * navigation stop the test here, not at a later `findViewById` that would return null.
     */
    static MainActivity openSettings() {
        MainActivity activity = launchAtHome();
        activity.findViewById(R.id.btnSettings).performClick();
        idle(1000);
        assertEquals(R.id.settingFragment, screen(activity));
        return activity;
    }

    /** Clicks a view of the current screen; returns the activity intent it started, if any. */
    static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1000);
        // `getNextStartedActivity` removes and returns the oldest recorded intent, so each call
        // consumes one. It returns null when the click started nothing, as `btnFeedback` does in
        // the fallback test.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Null-safe only for the intent itself: an intent that is present must name an explicit
     * component, or `getComponent()` is null.
     */
    static String started(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void grantPurchase() {
        // The grant alone does not reach listeners. The notify lets the premium screen and the
        // pickers re-check, and the short idle runs whatever they post to the main thread.
        IapManager.iapHelper.grantForTest(LIFETIME);
        PlatformChecks.notifyPurchaseStateChanged();
        idle(100);
    }

    @Test
    public void buttonsFireTheirIntentsAndScreens() {
        MainActivity activity = openSettings();
        String pkg = app().getPackageName();
        assertEquals(PremiumActivity.class.getName(), started(click(activity, R.id.btnPremium)));
        // Rating opens the store's `market:` URI built from this package's name.
        assertEquals("market://details?id=" + pkg, click(activity, R.id.buttonRate).getDataString());
        Intent share = click(activity, R.id.buttonShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text has to carry the store link for this package, not merely some text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));
        assertEquals(app().getString(R.string.like_page_url), click(activity, R.id.buttonLikeFb).getDataString());
        assertTrue(click(activity, R.id.buttonMoreApp).getDataString().startsWith("market://search"));
        Intent mail = click(activity, R.id.btnFeedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app().getString(R.string.feedback_email), mail.getDataString());

        // These buttons navigate inside `MainActivity` instead of starting an activity, so the
        // returned intent is ignored and the destination is checked.
        click(activity, R.id.btnWidget);
        assertEquals(R.id.addWidgetFragment, screen(activity));
        // Back returns to settings; without it `btnExport` would not be in the view tree.
        activity.onBackPressed();
        idle(1000);
        click(activity, R.id.btnExport);
        assertEquals(R.id.exportFragment, screen(activity));
    }

    @Test
    public void withoutStoreOrMailAppLinksFallBackToWeb() throws Exception {
        MainActivity activity = openSettings();
        // A fake browser that resolves only http/https `VIEW` intents. With
        // `checkActivities(true)`, starting an intent that no activity resolves fails the way it
        // does on a device, so `market:` and `mailto:` links have no taker here.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        shadowOf(app()).checkActivities(true);

        // Rate falls back to the https store page for the same package.
        assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(),
                click(activity, R.id.buttonRate).getDataString());
        // The more-apps fallback uses plain http, which the browser filter also accepts.
        assertTrue(click(activity, R.id.buttonMoreApp).getDataString().startsWith("http://play.google.com/store/apps/"));
        // Feedback has no web fallback: no intent is recorded and a "failed" toast is shown
        // instead.
        assertNull(click(activity, R.id.btnFeedback));
        assertEquals(app().getString(R.string.failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenLanguageIsStoredAndRestartCarriesIt() {
        MainActivity activity = openSettings();
        click(activity, R.id.btnLanguage);
        Fragment settings = current(activity);
        // The language list is a dialog hosted by the settings fragment, the only child fragment
        // at this point.
        DialogFragment languages = (DialogFragment) settings.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = languages.requireView().findViewById(R.id.recyclerView);
        // Six languages. Position 1 is Spanish, and its index is what gets stored.
        assertEquals(6, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // Spanish
        languages.requireView().findViewById(R.id.buttonSave).performClick();
        idle(500);
        // The pref keeps the index, not a language code: Spanish at position 1 stores 1. The
        // default argument comes first in `getInt`.
        assertEquals(1, app().prefs.getInt(0, "PREF_LANG"));

        // After saving, the language dialog is gone and the first child is now the restart
        // confirmation.
        DialogFragment confirm = (DialogFragment) settings.getChildFragmentManager().getFragments().get(0);
        confirm.requireView().findViewById(R.id.btnConfirmOk).performClick();
        idle(500);
        Intent restart = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started(restart));
        // `CLEAR_TASK` makes the restart replace the old task rather than stack a second
        // `MainActivity` on it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Building an activity from the recorded intent stands in for the restart. The 3000 ms
        // idle lets it get past the splash.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle(3000);
        assertEquals("es", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        again.findViewById(R.id.btnSettings).performClick();
        idle(1000);
        // The summary shows the language's own English name "Spanish", while the row label beside
        // it is translated to "Idioma".
        assertEquals("Spanish", ((TextView) again.findViewById(R.id.tvLanguage)).getText().toString());
        TextView label = (TextView) ((ViewGroup) again.findViewById(R.id.btnLanguage)).getChildAt(0);
        assertEquals("Idioma", label.getText().toString());
    }

    /** Opens the theme and background picker from the drawer and shows the given page. */
    static RecyclerView pickerPage(MainActivity activity, int page) {
        activity.findViewById(R.id.btnTheme).performClick();
        idle(1000);
        ViewPager2 pager = current(activity).requireView().findViewById(R.id.viewPager);
        // Jumping without smooth scroll puts the page in place at once, so a single idle is
        // enough.
        pager.setCurrentItem(page, false);
        idle(1000);
        // `ViewPager2`'s fragment adapter tags each page "f" plus its item id. With the default
        // ids that equals the position, so "f1" is the background page.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page).requireView()
                .findViewById(R.id.recyclerView);
    }

    /** Taps a row of the list; returns the activity it started, if any. */
    static String tap(RecyclerView list, int position) {
        // Scrolling first is needed because `findViewHolderForAdapterPosition` returns null for a
        // row that is not laid out.
        list.scrollToPosition(position);
        idle(300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1000);
        return started(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void freeThemeIsStoredAndAppliedAfterRestart() {
        MainActivity activity = launchAtHome();
        RecyclerView themes = pickerPage(activity, 0);
        assertEquals(5, themes.getAdapter().getItemCount());
        // Choosing a free theme restarts `MainActivity` and stores the theme's style resource id.
        assertEquals(MainActivity.class.getName(), tap(themes, 1));
        assertEquals(R.style.Theme_CollageX_Ocean, app().prefs.getInt(0, "PREF_THEME_ID"));

        // A new start copies the stored theme's primary colour into the widget colour pref.
        launch();
        assertEquals(ContextCompat.getColor(app(), R.color.ocean_primary),
                app().prefs.getInt(0, "PREF_WIDGET_PRIMARY_COLOR"));
    }

    @Test
    public void lockedThemeOpensPremiumUntilPurchased() {
        MainActivity activity = launchAtHome();
        RecyclerView themes = pickerPage(activity, 0);
        // Row 3 is locked: tapping it opens the premium screen.
        assertEquals(PremiumActivity.class.getName(), tap(themes, 3));
        // Default -1 separates "nothing stored" from a stored 0, proving the locked tap saved no
        // theme.
        assertEquals(-1, app().prefs.getInt(-1, "PREF_THEME_ID"));

        grantPurchase();
        // After the grant the same row behaves like a free one: restart plus stored style.
        assertEquals(MainActivity.class.getName(), tap(themes, 3));
        assertEquals(R.style.Theme_CollageX_Lavender, app().prefs.getInt(0, "PREF_THEME_ID"));
    }

    @Test
    public void freeBackgroundShowsOnHome() throws Exception {
        MainActivity activity = launchAtHome();
        RecyclerView backgrounds = pickerPage(activity, 1);
        assertEquals(9, backgrounds.getAdapter().getItemCount());
        // A background does not restart anything (null intent). It stores an asset URI and shows a
        // success toast.
        assertNull(tap(backgrounds, 2));
        String path = app().prefs.getString("PREF_BACKGROUND");
        assertTrue(path, path.startsWith("file:///android_asset/background/"));
        assertEquals(app().getString(R.string.success), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        idle(1000);
        assertEquals(R.id.homeFragment, screen(activity));
        ImageView home = activity.findViewById(R.id.image_background);
        // Picasso decodes on its own threads in real time; a busy machine may take seconds.
        for (int i = 0; i < 750 && home.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertNotNull(home.getDrawable());
    }

    @Test
    public void lockedBackgroundOpensPremiumUntilPurchased() {
        MainActivity activity = launchAtHome();
        RecyclerView backgrounds = pickerPage(activity, 1);
        // Row 4 is locked: the premium screen opens and the background pref stays at its empty
        // value.
        assertEquals(PremiumActivity.class.getName(), tap(backgrounds, 4));
        assertEquals("", app().prefs.getString("PREF_BACKGROUND"));

        grantPurchase();
        assertNull(tap(backgrounds, 4));
        assertTrue(app().prefs.getString("PREF_BACKGROUND").startsWith("file:///android_asset/background/"));
    }

    @Test
    public void premiumScreenUnpaidKeepsGatesClosedAndTestPurchaseOpensThem() {
        // Built directly rather than reached through settings, so the purchase state is still
        // unpaid.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle(500);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.groupItems).getVisibility());
        assertEquals(app().getResources().getStringArray(R.array.premium_feature).length,
                ((RecyclerView) premium.findViewById(R.id.recyclerViewUnlockFeature)).getAdapter().getItemCount());
        assertEquals(View.GONE, premium.findViewById(R.id.groupPurchaseSuccess).getVisibility());
        // No real billing answers in the test, so none of the purchase buttons may turn premium
        // on.
        for (int id : new int[]{R.id.buttonMonthly, R.id.buttonYearly, R.id.buttonFreeTrial, R.id.buttonLifeTime}) {
            premium.findViewById(id).performClick();
            idle(500);
            assertFalse(PlatformChecks.isPremium());
        }
        // Restore with no purchase on record reports "failed".
        premium.findViewById(R.id.buttonRestore).performClick();
        idle(500);
        assertEquals(app().getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertFalse(PlatformChecks.isPremium());

        grantPurchase();
        // After the grant the same screen switches from the offer items to the purchased state.
        // The item group goes invisible rather than gone, and the manage button is gone.
        assertEquals(View.VISIBLE, premium.findViewById(R.id.groupPurchaseSuccess).getVisibility());
        assertEquals(View.INVISIBLE, premium.findViewById(R.id.groupItems).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.buttonManager).getVisibility());
        assertEquals(app().getString(R.string.purchased),
                ((TextView) premium.findViewById(R.id.tvPurchaseState)).getText().toString());
        premium.findViewById(R.id.buttonClose).performClick();
        assertTrue(premium.isFinishing());
    }
}

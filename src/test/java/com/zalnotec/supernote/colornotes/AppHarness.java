package com.zalnotec.supernote.colornotes;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.image.ImageLoader;

import com.squareup.picasso.Picasso;
import com.zalnotec.supernote.colornotes.ui.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test is a new process (the locale setup that App.onCreate does once
 * a process is forgotten after the test, so the next test's App sets it up again), background work
 * runs at once on the calling thread, and the app is started the way its launcher does.
 */
public abstract class AppHarness {

    @Before
    public void newProcess() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        RxJavaPlugins.reset();
        locale.LocaleManager.instance = null;
        // Picasso's threads would outlive the process, while Robolectric empties their queues after
        // each test; the next test's first picture builds a new Picasso.
        Field picasso = ImageLoader.class.getDeclaredField("picasso");
        picasso.setAccessible(true);
        Picasso previous = (Picasso) picasso.get(null);
        if (previous != null) {
            previous.shutdown();
            picasso.set(null, null);
        }
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time, so posted work and animations finish. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts MainActivity and waits until its first screen settles. */
    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        return activity;
    }

    /** Starts the app past the first-run policy, so it settles on the home screen. */
    public static MainActivity launchAtHome() {
        app().prefs.putBoolean("PREF_FIRST_TIME_INSTALL_APP", false);
        return launch();
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The id of the screen the nav host shows. */
    public static int screen(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    /** The fragment the nav host shows. */
    public static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

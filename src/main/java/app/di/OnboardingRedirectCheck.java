/*
 * Kotlin Function1 that takes an Activity and returns a Boolean. For a MainActivity, it reads the
 * current destination of the nav host's NavController and treats the splash and policy screens as
 * exempt. Any other Activity, or a MainActivity with no current destination, is not exempt. It
 * returns TRUE only when the activity is not exempt, the App given to the constructor is not
 * initialized, and PlatformChecks reports the platform as unsupported.
 */
package app.di;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.navigation.NavController;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.platform.PlatformChecks;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.MainActivity;

import kotlin.jvm.functions.Function1;

public final class OnboardingRedirectCheck implements Function1 {
	public final App app;

	@Override
	public final Object invoke(Object obj) {
		boolean isOnboardingScreen;
		App application = this.app;
		Activity activity = (Activity) obj;
		App unused = App.instance;
		if (activity instanceof MainActivity) {
			MainActivity mainActivity = (MainActivity) activity;
			// Look up the nav host view to reach its NavController
			View navHostView;
			// On API 28 and later, requireViewById throws if the id is missing, and the older
			// branch mirrors this with its own null check, so both paths fail with
			// IllegalArgumentException.
			if (Build.VERSION.SDK_INT >= 28) {
				navHostView = ActivityCompat.requireViewById(mainActivity, R.id.nav_host_fragment);
			} else {
				navHostView = mainActivity.findViewById(R.id.nav_host_fragment);
				if (navHostView == null) {
					throw new IllegalArgumentException("ID does not reference a View inside this Activity");
				}
			}
			NavController navController = Navigation.findNavController(navHostView);
			if (navController == null) {
				throw new IllegalStateException("Activity " + mainActivity + " does not have a NavController set on 2131362333");
			}
			NavDestination currentDestination = navController.getCurrentDestination();
			if (currentDestination != null) {
				int destinationId = currentDestination.getId();
				isOnboardingScreen = destinationId == R.id.splashFragment || destinationId == R.id.policyFragment;
			} else {
				isOnboardingScreen = false;
			}
		} else {
			isOnboardingScreen = false;
		}
		// For example, a MainActivity showing the policy screen yields FALSE whatever the app
		// state.
		if (!isOnboardingScreen && !application.initialized && !PlatformChecks.isSupported()) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	public OnboardingRedirectCheck(App app) {
		this.app = app;
	}
}

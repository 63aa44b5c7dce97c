package app.di;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.i_2;
import androidx.navigation.p_2;

import app.platform.PlatformChecks;

import com.zalnotec.supernote.colornotes.App;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.MainActivity;

import j9.l_2;

/**
 * Returns TRUE only when the activity is not on the splash or policy screen, the app is not
 * initialized, and PlatformChecks reports unsupported.
 */
public final class OnboardingRedirectCheck implements l_2 {
	public final App app;

	@Override
	public final Object invoke(Object obj) {
		boolean isOnboardingScreen;
		App application = this.app;
		Activity activity = (Activity) obj;
		App unused = App.instance;
		application.getClass();
		// Activities other than MainActivity never count as being on an onboarding screen.
		if (activity instanceof MainActivity) {
			MainActivity mainActivity = (MainActivity) activity;
			mainActivity.getClass();
			int unusedId = e0.b_2.c;
			// Look up the nav host view to reach its NavController
			View navHostView;
			// Below API 28 the view is found directly, and a missing one fails fast.
			if (Build.VERSION.SDK_INT >= 28) {
				navHostView = e0.a_2.b(mainActivity);
			} else {
				navHostView = mainActivity.findViewById(R.id.nav_host_fragment);
				if (navHostView == null) {
					throw new IllegalArgumentException("ID does not reference a View inside this Activity");
				}
			}
			NavController navController = p_2.b(navHostView);
			if (navController == null) {
				throw new IllegalStateException("Activity " + mainActivity + " does not have a NavController set on 2131362333");
			}
			i_2 currentDestination = navController.c();
			// With no current destination, the screen is not treated as onboarding.
			if (currentDestination != null) {
				int destinationId = currentDestination.e;
				isOnboardingScreen = destinationId == R.id.splashFragment || destinationId == R.id.policyFragment;
			} else {
				isOnboardingScreen = false;
			}
		} else {
			isOnboardingScreen = false;
		}
		if (!isOnboardingScreen && !application.initialized && !PlatformChecks.isSupported()) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	public OnboardingRedirectCheck(App app) {
		this.app = app;
	}
}

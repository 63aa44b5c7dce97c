/*
 * Callback that receives the App instance once the application signals readiness.
 */
package app.di;

import com.zalnotec.supernote.colornotes.App;

public interface AppReadyListener {

	void onAppReady(App app);
}

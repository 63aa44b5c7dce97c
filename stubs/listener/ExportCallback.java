// Stand-in for the ad callback of the maker's ads helper (com.ji.adshelper, not served here), under
// the name the splash screen uses: told whether an open-app ad loaded, failed or was closed.
package listener;

public abstract class ExportCallback {
    public void onSuccess() {
    }

    public void onFailed() {
    }

    public void onClosed() {
    }
}

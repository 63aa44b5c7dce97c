package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through Dexter: fill {@link #permissions}, set {@link #onGranted}
 * and {@link #onDenied}, then call {@link #request()}. Permissions already granted are answered
 * at once, without a system dialog. When the system wants a rationale shown, the request simply
 * goes on to the system dialog.
 * <p>
 * From Android 13 the storage permissions are never granted (the app writes its exports through
 * MediaStore, which needs none there): they count as granted and are not asked for.
 */
public final class PermissionRequest<T extends Context> {
    public final T context;
    public final ArrayList<String> permissions = new ArrayList<>();
    public GrantedCallback onGranted;
    public DeniedCallback onDenied;

    public PermissionRequest(T context) {
        this.context = context;
    }

    /** Whether permission is granted, or needs no grant on this Android version. */
    public static boolean isGranted(Context context, String permission) {
        return notNeeded(permission)
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean notNeeded(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission));
    }

    /** Runs onGranted when every permission is granted, else onDenied (either may be unset). */
    public void request() {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!notNeeded(permission)) needed.add(permission);
        }
        if (needed.isEmpty()) {
            if (onGranted != null) onGranted.onGranted();
            return;
        }
        Dexter.withContext(context)
                .withPermissions(needed)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (onGranted != null) onGranted.onGranted();
                        } else if (onDenied != null) {
                            onDenied.onDenied();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<com.karumi.dexter.listener.PermissionRequest> requests, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                // Dexter runs one request at a time; a second tap while one is open is dropped.
                .withErrorListener(error -> Log.w("PermissionRequest", "Request not run: " + error))
                .check();
    }
}

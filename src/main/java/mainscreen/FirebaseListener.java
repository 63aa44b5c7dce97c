package mainscreen;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zalnotec.supernote.colornotes.ui.MainActivity;

/**
 * Receives the one-time read of the cross-promotion entry ("app58") that MainActivity starts. The
 * promotion's fields on MainActivity keep their defaults unless data arrives; the database this
 * build talks to holds none, so no promotion is shown.
 */
public final class FirebaseListener implements ValueEventListener {
    public final MainActivity activity;

    public FirebaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            Log.d("FirebaseListener", "No promotion data under " + snapshot.getKey());
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.w("FirebaseListener", "Promotion read cancelled: " + error.getMessage());
    }
}

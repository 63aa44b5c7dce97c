// Stand-in for com.google.firebase.database.DatabaseReference (Firebase is not served here): a
// path in a database that holds no data. A read answers once, on the main thread, with an empty
// snapshot.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot empty = new DataSnapshot(getKey(), null);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(empty));
    }
}

// Stand-in for com.google.firebase.database.DatabaseError (Firebase is not served here).
package com.google.firebase.database;

public final class DatabaseError {
    public static final int DISCONNECTED = -4;

    private final int code;
    private final String message;

    /**
     * Public here; in Firebase, errors come from factory methods.
     */
    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}

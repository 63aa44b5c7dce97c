package permission;

/** Told that the user refused a permission a {@link PermissionRequest} asked for. */
public interface DeniedListener {
    void onDenied();
}

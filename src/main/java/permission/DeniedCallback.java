package permission;

/** What a {@link PermissionRequest} runs when a permission it asked for is refused. */
public final class DeniedCallback {
    public final DeniedListener listener;

    public DeniedCallback(DeniedListener listener) {
        this.listener = listener;
    }

    public void onDenied() {
        listener.onDenied();
    }
}

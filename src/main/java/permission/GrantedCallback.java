package permission;

/** What a {@link PermissionRequest} runs once every permission it asked for is granted. */
public final class GrantedCallback {
    public final Runnable action;

    public GrantedCallback(Runnable action) {
        this.action = action;
    }

    public void onGranted() {
        action.run();
    }
}

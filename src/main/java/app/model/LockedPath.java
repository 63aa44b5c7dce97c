/*
 * Mutable pair of a path string and whether that path is locked; both can be changed after
 * construction through setters.
 */
package app.model;

public final class LockedPath {
    private boolean isLock;
    private String path;

    public LockedPath(String path, boolean isLock) {
        this.path = path;
        this.isLock = isLock;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isLock() {
        return this.isLock;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

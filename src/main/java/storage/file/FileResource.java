package storage.file;

import com.bumptech.glide.load.engine.Resource;

import http.util.HttpSupport;

import java.io.File;

/**
 * A simple wrapper for resources that do not need to be recycled.
 */
public final class FileResource implements Resource {

    public final Object file;

    public FileResource(File file) {
        // A null file fails here with NullPointerException.
        HttpSupport.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // The size is always reported as 1, whatever the file length.
        return 1;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    /**
     * A file holds nothing that needs releasing.
     */
    @Override
    public final void recycle() {
        // Do nothing.
    }

}

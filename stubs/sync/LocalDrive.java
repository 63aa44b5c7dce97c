// Stand-in for the Google Drive service (com.google.api.services.drive.Drive, the files() part the
// app's drive client calls; the Drive server cannot be had here). The drive is a folder on this
// machine: each drive file has an id, its metadata (name, parent folder, type) in meta/<id>.json
// and its content in data/<id>. Folders are files of the folder type; "root" is the top folder.
package sync;

import com.google.api.services.drive.model.File;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class LocalDrive {

    public static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";

    /** The id of the top folder, as in Drive. */
    public static final String ROOT_ID = "root";

    private static final Object LOCK = new Object();

    private final java.io.File metaDir;

    private final java.io.File dataDir;

    private final Gson gson = new Gson();

    public LocalDrive(java.io.File root) {
        metaDir = new java.io.File(root, "meta");
        dataDir = new java.io.File(root, "data");
        if (!metaDir.isDirectory() && !metaDir.mkdirs() || !dataDir.isDirectory() && !dataDir.mkdirs()) {
            throw new IllegalStateException("Cannot create the drive folder " + root);
        }
    }

    public Files files() {
        return new Files();
    }

    /** How a drive file is kept in meta/<id>.json. */
    static final class Entry {
        String id;
        String name;
        String parent;
        String mimeType;
        long modifiedTime;

        File toFile() {
            return new File().setId(id).setName(name).setMimeType(mimeType)
                    .setParents(Collections.singletonList(parent));
        }
    }

    private Entry read(String id) throws IOException {
        java.io.File file = new java.io.File(metaDir, id + ".json");
        if (id == null || id.contains("/") || !file.isFile()) {
            throw new FileNotFoundException("File not found: " + id);
        }
        try (Reader reader = new FileReader(file)) {
            return gson.fromJson(reader, Entry.class);
        }
    }

    private List<Entry> all() throws IOException {
        List<Entry> entries = new ArrayList<>();
        java.io.File[] files = metaDir.listFiles();
        if (files != null) {
            for (java.io.File file : files) {
                String name = file.getName();
                if (name.endsWith(".json")) {
                    entries.add(read(name.substring(0, name.length() - 5)));
                }
            }
        }
        return entries;
    }

    private void deleteTree(Entry entry) throws IOException {
        if (FOLDER_MIME_TYPE.equals(entry.mimeType)) {
            for (Entry child : all()) {
                if (entry.id.equals(child.parent)) {
                    deleteTree(child);
                }
            }
        }
        new java.io.File(dataDir, entry.id).delete();
        if (!new java.io.File(metaDir, entry.id + ".json").delete()) {
            throw new IOException("Cannot delete " + entry.id);
        }
    }

    public final class Files {

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public Delete delete(String fileId) {
            return new Delete(fileId);
        }

        /** Creates a file without content (a folder, when the metadata says so). */
        public Create create(File metadata) {
            return new Create(metadata, null);
        }

        /** Creates a file with the given content (an upload). */
        public Create create(File metadata, InputStream content) {
            return new Create(metadata, content);
        }

        public Query list() {
            return new Query();
        }
    }

    public final class Get {
        private final String fileId;

        Get(String fileId) {
            this.fileId = fileId;
        }

        public File execute() throws IOException {
            synchronized (LOCK) {
                return read(fileId).toFile();
            }
        }

        /** The file's content; a folder has none. */
        public InputStream executeMediaAsInputStream() throws IOException {
            synchronized (LOCK) {
                Entry entry = read(fileId);
                if (FOLDER_MIME_TYPE.equals(entry.mimeType)) {
                    throw new IOException("A folder has no content: " + fileId);
                }
                return new FileInputStream(new java.io.File(dataDir, entry.id));
            }
        }
    }

    public final class Delete {
        private final String fileId;

        Delete(String fileId) {
            this.fileId = fileId;
        }

        /** Deletes the file, and a folder with everything in it. */
        public Void execute() throws IOException {
            synchronized (LOCK) {
                deleteTree(read(fileId));
                return null;
            }
        }
    }

    public final class Create {
        private final File metadata;
        private final InputStream content;

        Create(File metadata, InputStream content) {
            this.metadata = metadata;
            this.content = content;
        }

        /** Stores the file under a new id, in its parent folder (the top folder when none). */
        public File execute() throws IOException {
            synchronized (LOCK) {
                Entry entry = new Entry();
                entry.id = UUID.randomUUID().toString().replace("-", "");
                entry.name = metadata.getName();
                entry.mimeType = metadata.getMimeType();
                List<String> parents = metadata.getParents();
                entry.parent = parents == null || parents.isEmpty() ? ROOT_ID : parents.get(0);
                if (!ROOT_ID.equals(entry.parent) && !FOLDER_MIME_TYPE.equals(read(entry.parent).mimeType)) {
                    throw new IOException("Not a folder: " + entry.parent);
                }
                entry.modifiedTime = System.currentTimeMillis();
                try (OutputStream out = new FileOutputStream(new java.io.File(dataDir, entry.id))) {
                    if (content != null) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = content.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                try (Writer writer = new FileWriter(new java.io.File(metaDir, entry.id + ".json"))) {
                    gson.toJson(entry, writer);
                }
                return entry.toFile();
            }
        }
    }

    /** A search of the drive; each condition set narrows it. */
    public final class Query {
        private String name;
        private String parent;
        private String mimeType;

        public Query setName(String name) {
            this.name = name;
            return this;
        }

        /** Only files directly in this folder; null means the top folder. */
        public Query setParent(String folderId) {
            this.parent = folderId == null ? ROOT_ID : folderId;
            return this;
        }

        public Query setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /** The matching files, oldest first. */
        public List<File> execute() throws IOException {
            synchronized (LOCK) {
                List<Entry> entries = all();
                Collections.sort(entries, (a, b) -> Long.compare(a.modifiedTime, b.modifiedTime));
                List<File> found = new ArrayList<>();
                for (Entry entry : entries) {
                    if ((name == null || name.equals(entry.name))
                            && (parent == null || parent.equals(entry.parent))
                            && (mimeType == null || mimeType.equals(entry.mimeType))) {
                        found.add(entry.toFile());
                    }
                }
                return found;
            }
        }
    }
}

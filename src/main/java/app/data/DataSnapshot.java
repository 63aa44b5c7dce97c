package app.data;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemLink;
import app.model.NoteBundle;
import app.model.NoteTag;

/**
 * Everything the Drive sync exchanges in dataSync.json: the tags, the notes with their check
 * items, and the links of deleted notes. Written and read with Gson, so it keeps a no-arg
 * constructor and empty lists by default.
 */
public final class DataSnapshot {
    private List<NoteTag> tags = new ArrayList<>();
    private List<NoteBundle> bundles = new ArrayList<>();
    private List<ItemLink> links = new ArrayList<>();

    public DataSnapshot() {
    }

    public List<NoteTag> getTags() {
        return tags;
    }

    public void setTags(List<NoteTag> tags) {
        this.tags = tags;
    }

    public List<NoteBundle> getBundles() {
        return bundles;
    }

    /** Sets the notes (read back with getBundles). */
    public void setTodos(List<NoteBundle> bundles) {
        this.bundles = bundles;
    }

    public List<ItemLink> getLinks() {
        return links;
    }

    /** Sets the deleted-note links (read back with getLinks). */
    public void setCheckItems(List<ItemLink> links) {
        this.links = links;
    }
}

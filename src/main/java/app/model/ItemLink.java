package app.model;

/**
 * Links an id to a numeric hasCode and an ItemType. The no-arg constructor leaves both longs 0 and
 * type null.
 */
public final class ItemLink {
    private long id;
    private long hasCode;
    private ItemType type;

    public ItemLink() {
    }

    public ItemLink(long id, long hasCode, ItemType type) {
        this.id = id;
        this.hasCode = hasCode;
        this.type = type;
    }

    public long getHasCode() {
        return this.hasCode;
    }

    public long getId() {
        return this.id;
    }

    public ItemType getType() {
        return this.type;
    }

    public void setHasCode(long hasCode) {
        this.hasCode = hasCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(ItemType type) {
        this.type = type;
    }
}

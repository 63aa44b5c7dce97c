package app.model;

public enum NoteStatus {
    MAIN,
    ARCHIVE,
    RECYCLER_BIN
}

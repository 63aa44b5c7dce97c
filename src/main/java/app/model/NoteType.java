package app.model;

public enum NoteType {
    NORMAL,
    CHECKLIST
}

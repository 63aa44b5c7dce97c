package sync;

/** What a sync does with a note from the drive: add it, overwrite the local copy, or leave it. */
public enum MergeAction {
    INSERT,
    UPDATE,
    NONE
}

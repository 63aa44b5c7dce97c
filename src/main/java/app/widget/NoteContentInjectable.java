/*
 * Cast target of the generated component; injectNoteContent injects the note content screen.
 */
package app.widget;

public interface NoteContentInjectable {
    void injectNoteContent();
}

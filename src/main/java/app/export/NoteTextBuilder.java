/*
 * Turns a list of notes into one plain-text string and runs as a Callable. Each note becomes its
 * last-update time, a blank line and its title. Normal notes then add their body text; other types
 * add one line per checklist item. Notes are joined by a dashed separator line.
 */
package app.export;

import app.model.CheckItem;
import app.model.NoteBundle;
import app.model.NoteType;
import app.time.DateFormatter;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class NoteTextBuilder implements Callable<String> {
    public final List<NoteBundle> notes;

    public NoteTextBuilder(List<NoteBundle> notes) {
        this.notes = notes;
    }

    @Override
    public String call() {
        return buildNoteText(notes);
    }

    private String buildNoteText(List<NoteBundle> notes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < notes.size(); i++) {
            NoteBundle note = notes.get(i);
            StringBuilder content = new StringBuilder();
            // Objects.toString turns a null title or body into "" rather than the text "null".
            content.append(DateFormatter.format(note.getContent().getLastUpdateTime(), "EEE dd MMM yyyy  hh:mm aaa"))
                    .append("\n\n")
                    .append(Objects.toString(note.getContent().getTitle(), ""))
                    .append("\n");
            if (note.getContent().getType() == NoteType.NORMAL) {
                content.append(Objects.toString(note.getContent().getContent(), ""));
            } else {
                // A crossed item prints as "[x]Milk" and an open one as "[ ]Milk", with no space
                // after the bracket. Each item ends in a newline.
                for (CheckItem item : note.getCheckItems()) {
                    content.append(item.isCross() ? "[x]" : "[ ]")
                            .append(item.getTitle())
                            .append("\n");
                }
            }
            builder.append(content.toString());
            // The separator goes only between notes. Three notes get two separators, and an empty
            // list yields "".
            if (i < notes.size() - 1) {
                builder.append("\n------------------------------------------\n");
            }
        }
        return builder.toString();
    }
}

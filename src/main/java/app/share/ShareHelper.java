package app.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import app.ui.delegate.CheckListItemAdapter;

/**
 * Shares a note as plain text through the system chooser (ACTION_SEND, text/plain): the title on
 * the first line, then the text of a note, or one line per checklist row ("[x]" crossed, "[ ]"
 * open, as the text export writes them).
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /**
     * content is the text of a text note (null for a checklist); items are the editor's list rows
     * (null for a text note), of which the CheckListItemAdapter rows are shared.
     */
    public static void share(Context context, String title, String content, List items) {
        String text = buildText(title, content, items);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static String buildText(String title, String content, List items) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title);
        }
        if (content != null) {
            if (text.length() > 0) text.append("\n");
            text.append(content);
        }
        if (items != null) {
            for (Object row : items) {
                if (row instanceof CheckListItemAdapter) {
                    CheckListItemAdapter checkRow = (CheckListItemAdapter) row;
                    if (text.length() > 0) text.append("\n");
                    text.append(checkRow.item.isCross() ? "[x]" : "[ ]");
                    text.append(checkRow.item.getTitle() != null ? checkRow.item.getTitle() : "");
                }
            }
        }
        return text.toString();
    }
}

package ji.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnotec.supernote.colornotes.R;

import app.ui.setting.DialogClickListener;
import app.ui.setting.LanguageClickListener;
import ui.dialog.CallbackDialog;

/**
 * Asks the user to confirm an action (layout/dialog_confirm.xml): a title, a message, a cancel
 * button and a confirm button. The confirm button (DialogClickListener, kind 1) sets
 * {@link #confirmed}, dismisses the dialog and then runs {@link #callback}; the cancel button
 * (LanguageClickListener, kind 1) only dismisses it. Made through {@link Builder}:
 * <pre>
 * ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
 * builder.setTitle(R.string.confirm_title);
 * builder.setMessage(R.string.confirm_delete_forever_item);
 * ConfirmDialog dialog = builder.build();
 * dialog.callback = new SomeCallback();   // or builder.callback / action / onConfirmListener
 * dialog.show(getChildFragmentManager());
 * </pre>
 * The texts live in the arguments and so survive a recreation; the callback does not.
 */
public class ConfirmDialog extends CallbackDialog<ConfirmDialog.Callback> {

    public static final String ARG_TITLE = "confirmTitle";
    public static final String ARG_MESSAGE = "confirmMessage";
    public static final String ARG_POSITIVE = "confirmPositive";
    public static final String ARG_NEGATIVE = "confirmNegative";

    /** The callback under the name some callers set; used when {@link #callback} is not set. */
    public Callback listener;

    /** True once the dialog was closed by its confirm button. */
    public boolean confirmed;

    public ConfirmDialog() {
        super(R.layout.dialog_confirm);
    }

    @Override
    public void setupContent() {
        if (callback == null) {
            callback = listener;
        }
        View view = requireView();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        showText((TextView) view.findViewById(R.id.tvConfirmTitle), args.getString(ARG_TITLE));
        showText((TextView) view.findViewById(R.id.tvConfirmMessage), args.getString(ARG_MESSAGE));
        TextView ok = view.findViewById(R.id.btnConfirmOk);
        TextView cancel = view.findViewById(R.id.btnConfirmCancel);
        if (!TextUtils.isEmpty(args.getString(ARG_POSITIVE))) {
            ok.setText(args.getString(ARG_POSITIVE));
        }
        if (!TextUtils.isEmpty(args.getString(ARG_NEGATIVE))) {
            cancel.setText(args.getString(ARG_NEGATIVE));
        }
        ok.setOnClickListener(new DialogClickListener(this, 1));
        cancel.setOnClickListener(new LanguageClickListener(this, 1));
    }

    /** An empty text hides its view. */
    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * What runs when the user confirms. Subclasses override onConfirm or, under the other name,
     * run; Listener and Action are the same callback under the names some callers extend.
     */
    public abstract static class Callback {
        public void onConfirm() {
            run();
        }

        public void run() {
        }
    }

    /** The same as {@link Callback}. */
    public abstract static class Listener extends Callback {
    }

    /** The same as {@link Callback}. */
    public abstract static class Action extends Callback {
    }

    /** Collects the texts and the callback, then builds the dialog. */
    public static class Builder {
        public final Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        /** The confirm callback; callers set one of these three names. */
        public Callback callback;
        public Callback action;
        public Callback onConfirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            title = context.getString(resId);
            return this;
        }

        public Builder setMessage(int resId) {
            message = context.getString(resId);
            return this;
        }

        /** The text of the confirm button (android's "OK" when not set). */
        public Builder setPositiveText(int resId) {
            positiveText = context.getString(resId);
            return this;
        }

        /** The same as {@link #setPositiveText(int)}. */
        public Builder setPositiveButton(int resId) {
            return setPositiveText(resId);
        }

        /** The text of the cancel button ("Cancel" when not set). */
        public Builder setNegativeText(int resId) {
            negativeText = context.getString(resId);
            return this;
        }

        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putString(ARG_MESSAGE, message);
            args.putString(ARG_POSITIVE, positiveText);
            args.putString(ARG_NEGATIVE, negativeText);
            dialog.setArguments(args);
            dialog.callback = callback != null ? callback
                    : action != null ? action : onConfirmListener;
            return dialog;
        }
    }
}

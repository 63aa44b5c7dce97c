/*
 * Dialog base adding a public callback field of the type parameter.
 */
package ui.dialog;

public abstract class CallbackDialog<CallBack> extends BaseDialogFragment {
    public CallBack callback;

    public CallbackDialog(int contentLayoutId) {
        super(contentLayoutId);
    }
}

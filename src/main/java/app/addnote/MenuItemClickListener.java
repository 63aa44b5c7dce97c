/*
 * Dispatches the editor toolbar's menu items to the matching job on AddActivity or its
 * AddViewModel. Most jobs read the current note from noteLiveData. Check, pin and tag change the
 * note in memory first and write it through a background use case only when isEditing is off.
 * Deleting goes through a confirm dialog, exporting through a storage permission request, and
 * reminders through SetReminderActivity, while unknown ids are ignored.
 */
package app.addnote;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.AddViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagFragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemAdapter;
import androidx.core.os.BundleKt;
import java.util.Arrays;
import databinding.AddBinding;
import ji.common.ui.ConfirmDialog;
import app.model.NoteBundle;
import app.model.NoteStatus;
import permission.DeniedCallback;
import permission.GrantedCallback;
import permission.PermissionRequest;
import app.share.ShareHelper;
import kotlin.Pair;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final AddActivity activity;

    public MenuItemClickListener(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returning true marks every click as consumed, including ids the switch ignores.
        onMenuItem(item);
        return true;
    }

    /** Runs the editor job of the menu item. */
    public final void onMenuItem(MenuItem menuItem) {
        AddActivity activity = this.activity;
        switch (menuItem.getItemId()) {
            case R.id.menuArchive:
                AddViewModel viewModel = activity.viewModel;
                // Toggles between two states: an archived note goes back to MAIN and any other
                // status becomes ARCHIVE. The value is read without a null check, so noteLiveData
                // must already hold a note.
                viewModel.updateStatus(viewModel.noteLiveData.getValue().getContent().getStatus() == NoteStatus.ARCHIVE ? NoteStatus.MAIN : NoteStatus.ARCHIVE, new SuccessContinuationAdapter(activity));
                return;
            case R.id.menuCheckUncheck:
                // isChecked still holds the state from before this click, so the new state is its
                // opposite.
                boolean checked = !menuItem.isChecked();
                AddViewModel viewModel2 = activity.viewModel;
                NoteBundle todo = viewModel2.noteLiveData.getValue();
                if (todo != null) {
                    // With isEditing set, the change stays in memory and on screen only; otherwise
                    // CheckTodoTask writes it.
                    if (viewModel2.isEditing) {
                        todo.getContent().setCross(checked);
                        // Completion time is the current epoch milliseconds when crossing and 0
                        // when uncrossing.
                        todo.getContent().setCompleteTime(checked ? System.currentTimeMillis() : 0);
                        ItemAdapter itemAdapter = activity.adapter;
                        // The rows' models change here: the payload below reaches bound rows only.
                        for (Object row : AddViewModel.extractTags(itemAdapter.items)) {
                            ((app.model.CheckItem) row).setCross(checked);
                        }
                        // Every row from 0 to getDataSize() is redrawn with a payload naming the
                        // new state, so rows can restyle without a full rebind.
                        itemAdapter.notifyItemRangeChanged(0, itemAdapter.getDataSize(), checked ? "payloadNotifyCross" : "payloadNotifyUnCross");
                        activity.setStrikeThrough(checked);
                        return;
                    }
                    // Outside editing, CheckTodoTask writes the flag and then sets the returned
                    // note on noteLiveData again.
                    viewModel2.execute(new CheckTodoTask(viewModel2, todo, checked));
                    return;
                }
                return;
            case R.id.menuColor:
                NoteBundle tagTodo = activity.viewModel.noteLiveData.getValue();
                if (tagTodo != null) {
                    SelectTagFragment selectTagFragment = new SelectTagFragment();
                    // The dialog gets the note's current tag under extrasData, and
                    // TagSelectedListener applies the tag that is picked.
                    selectTagFragment.setArguments(BundleKt.bundleOf(new Pair<>("extrasData", tagTodo.getTag())));
                    selectTagFragment.callback = new TagSelectedListener(activity, tagTodo);
                    selectTagFragment.show(activity.getSupportFragmentManager());
                    return;
                }
                return;
            case R.id.menuCopy:
                AddViewModel viewModel4 = activity.viewModel;
                String title = ((AddBinding) activity.binding).titleEdit.getText().toString();
                String content = ((AddBinding) activity.binding).contentEdit.getText().toString();
                List items = activity.adapter.items;
                // The copy takes title and content from the screen fields and items from the
                // adapter, so edits not yet saved go into the copy.
                viewModel4.execute(new CreateNoteTask(viewModel4, title, content, items));
                return;
            case R.id.menuDelete:
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                builder.setTitle(R.string.confirm_delete);
                builder.setMessage(R.string.confirm_delete_message);
                builder.setPositiveText(R.string.delete);
                String string = builder.context.getString(R.string.cancel);
                builder.negativeText = string;
                builder.onConfirmListener = new ConfirmRecycleBinAction(activity);
                builder.build().show(activity.getSupportFragmentManager());
                return;
            case R.id.menuDeleteForever:
                ConfirmDialog.Builder builder2 = new ConfirmDialog.Builder(activity);
                builder2.setTitle(R.string.confirm_delete_forever);
                builder2.setMessage(R.string.confirm_delete_forever_message);
                builder2.setPositiveText(R.string.delete);
                String string2 = builder2.context.getString(R.string.cancel);
                builder2.negativeText = string2;
                // menuDelete confirms with ConfirmRecycleBinAction and this item with
                // ConfirmEmptyTrashAction; the two dialogs differ only in these texts and that
                // action.
                builder2.onConfirmListener = new ConfirmEmptyTrashAction(activity);
                builder2.build().show(activity.getSupportFragmentManager());
                return;
            case R.id.menuEdit:
                activity.viewModel.enableEdit();
                return;
            case R.id.menuExport:
                // After the storage permissions are granted, ShowRationaleRunnable opens the
                // export dialog; if they are refused, PermissionDeniedListener shows an error
                // toast.
                PermissionRequest request = new PermissionRequest<>(activity);
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"};
                ArrayList requested = request.permissions;
                requested.addAll(Arrays.asList(permissions));
                ShowRationaleRunnable onGranted = new ShowRationaleRunnable(activity);
                request.onGranted = new GrantedCallback(onGranted);
                PermissionDeniedListener onDenied = new PermissionDeniedListener(activity);
                request.onDenied = new DeniedCallback(onDenied);
                request.request();
                return;
            case R.id.menuPin:
                AddViewModel viewModel3 = activity.viewModel;
                NoteBundle pinTodo = viewModel3.noteLiveData.getValue();
                if (pinTodo != null) {
                    // The pin flag flips in memory and the menu is rebuilt before any write, so
                    // the screen changes even when isEditing skips PinTodoTask.
                    pinTodo.getContent().setPin(!pinTodo.getContent().isPin());
                    activity.setupMenu(pinTodo);
                    if (!viewModel3.isEditing) {
                        viewModel3.execute(new PinTodoTask(viewModel3, pinTodo));
                        return;
                    }
                    return;
                }
                return;
            case R.id.menuReminder:
                NoteBundle reminderTodo = activity.viewModel.noteLiveData.getValue();
                AddActivity context = activity;
                Intent intent = new Intent(context, SetReminderActivity.class);
                // The current note goes as it is under extrasData, and request code 1 marks the
                // result this activity gets back.
                intent.putExtra("extrasData", reminderTodo);
                context.startActivityForResult(intent, 1);
                return;
            case R.id.menuRestoreMain:
                // Restoring always sets MAIN, whatever the note's current status.
                activity.viewModel.updateStatus(NoteStatus.MAIN, new SuccessContinuationAdapter(activity));
                return;
            case R.id.menuSave:
                activity.save(false);
                return;
            case R.id.menuShare:
                // a checklist is shared as its items, a text note as its content
                if (((AddBinding) activity.binding).recyclerView.getVisibility() == 0) {
                    // Items go as the list argument with null content, while the text branch
                    // passes content with a null list, so ShareHelper gets exactly one of the two.
                    ShareHelper.share(activity, ((AddBinding) activity.binding).titleEdit.getText().toString(), null, activity.adapter.items);
                    return;
                } else {
                    ShareHelper.share(activity, ((AddBinding) activity.binding).titleEdit.getText().toString(), ((AddBinding) activity.binding).contentEdit.getText().toString(), null);
                    return;
                }
            default:
                return;
        }
    }
}

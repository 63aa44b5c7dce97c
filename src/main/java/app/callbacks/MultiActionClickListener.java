/*
 * Routes a click to one of four actions chosen by actionId: closing the folder selection dialog,
 * saving the tags picked in the tag manager, opening the developer's store listing, or closing the
 * widget checklist activity.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalnotec.supernote.colornotes.ui.feature.export.FolderSelectDialog;
import com.zalnotec.supernote.colornotes.ui.feature.filter.ManagerTagFragment;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;
import com.zalnotec.supernote.colornotes.wd.WidgetAddCheckListActivity;

public final class MultiActionClickListener implements View.OnClickListener {
  /**
   * Values 0, 1 and 2 select the first three branches; any other value closes the checklist
   * activity.
   */
  public final int actionId;
  public final Object target;

  public MultiActionClickListener(final Object target, final int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.actionId) {
      case 0:
      {
        final FolderSelectDialog dialog = (FolderSelectDialog) this.target;
        dialog.dismissAllowingStateLoss();
        return;
      }
      case 1:
      {
        final ManagerTagFragment managerTagFragment = (ManagerTagFragment) this.target;
        managerTagFragment.saveSelectedTags();
        return;
      }
      case 2:
      {
        final SettingFragment settingFragment = (SettingFragment) this.target;
        final Context context = settingFragment.requireContext();
        // The market: address needs an installed store app to handle it. When no activity can,
        // ActivityNotFoundException is caught and a web address is opened instead. An exception
        // from that second start is not caught here.
        try {
          context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Developer")));
          return;
        } catch (ActivityNotFoundException exception) {
          context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer")));
          return;
        }
      }

      default:
      {
        final WidgetAddCheckListActivity widgetAddCheckListActivity = (WidgetAddCheckListActivity) this.target;
        // The activity is finished without saving anything first.
        widgetAddCheckListActivity.finish();
      }
    }
  }
}

/*
 * A click listener selected by kind. Kind 0 finishes the reminder screen. Any kind other than 0 or
 * 1 navigates from home to sync. Kind 1 builds a CalendarMenuDialog from the clicked view, the
 * calendar's current isExpand() state and a CalendarMenuListener for the fragment. It then
 * inflates the popup content, wires the week and month buttons, marks the current mode selected,
 * and creates the PopupWindow before showing it under the clicked view.
 */
package app.reminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.add.reminder.SetReminderActivity;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarFragment;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarMenuListener;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarMenuDialog;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.google.android.material.button.MaterialButton;

import app.databinding.CalendarBinding;
import app.ui.hilt.NavigationClickListener;
import app.ui.hilt.ActionClickListener;

public final class ViewModeClickHandler implements View.OnClickListener {
    // Selects which host this listener acts for
    public final int kind;

    public final Object target;

    public ViewModeClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SetReminderActivity activity = (SetReminderActivity) target;
                activity.finish();
                return;
            }
            case 1: {
                CalendarFragment fragment = (CalendarFragment) target;
                CalendarMenuDialog popup = new CalendarMenuDialog(view,
                        ((CalendarBinding) fragment.binding).calendarView.isExpand(),
                        new CalendarMenuListener(fragment));
                // When the view or its context is null, no content or window is built here. The
                // popup is then shown only if popupWindow is already non-null.
                if (view != null && view.getContext() != null) {
                    // Inflated with a null root, so layout params on the layout's root are not
                    // applied. The PopupWindow's WRAP_CONTENT sizes decide the size instead.
                    View content = LayoutInflater.from(popup.anchor.getContext()).inflate(R.layout.dialog_change_mode, null);
                    MaterialButton btnWeek = (MaterialButton) content.findViewById(R.id.btnWeek);
                    MaterialButton btnMonth = (MaterialButton) content.findViewById(R.id.btnMonth);
                    // Both buttons get the popup and kind 0, but through different listener
                    // classes, so week and month lead to different actions.
                    btnWeek.setOnClickListener(new ActionClickListener(popup, 0));
                    btnMonth.setOnClickListener(new NavigationClickListener(popup, 0));
                    // Month mode is selected while the calendar is expanded
                    btnWeek.setSelected(!popup.expanded);
                    btnMonth.setSelected(popup.expanded);
                    // Created focusable. Together with outside touch enabled, a tap outside the
                    // popup dismisses it.
                    popup.popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popup.popupWindow.setTouchable(true);
                    popup.popupWindow.setOutsideTouchable(true);
                }
                PopupWindow popupWindow = popup.popupWindow;
                if (popupWindow != null) {
                    // Shown directly below the anchor with no x or y offset.
                    popupWindow.showAsDropDown(popup.anchor, 0, 0);
                }
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.navigateTo(R.id.toSync);
                return;
            }
        }
    }
}

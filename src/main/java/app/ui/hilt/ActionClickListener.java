/*
 * One click listener shared by several screens, where the int kind given at construction picks the
 * action and target is cast to the type that action needs. Kind 0 shrinks the calendar screen's
 * floating button and dismisses the calendar menu popup. Kind 1 navigates from the settings screen
 * to the export destination, and kind 2 navigates up from the theme background screen. Any other
 * kind treats target as a StateNetworkView and starts a retry.
 */
package app.ui.hilt;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarMenuDialog;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarMenuListener;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;
import com.zalnotec.supernote.colornotes.ui.feature.theme.ThemeBackgroundFragment;

import app.databinding.FragmentCalendarBinding;

import kotlin.jvm.functions.Function1;

import ji.common.ui.BaseFragment;
import ji.common.ui.StateNetworkView;
import ji.common.ui.StateNetworkView.NetworkState;

/**
 * Click listener for view actions.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; a target of the wrong type for its kind fails with
     * ClassCastException only when the view is clicked.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarMenuDialog menu = ((CalendarMenuDialog) this.target);
                // The menu's listener must be a CalendarMenuListener whose fragment binding is a
                // FragmentCalendarBinding, or these casts throw.
                BaseFragment fragment = ((CalendarMenuListener) menu.listener).fragment;
                ((FragmentCalendarBinding) fragment.binding).fab.shrink();
                menu.popupWindow.dismiss();
                return;
            case 1:
                SettingFragment thiz = ((SettingFragment) this.target);
                thiz.navigate(R.id.toExport);
                return;
            case 2:
                ThemeBackgroundFragment context = ((ThemeBackgroundFragment) this.target);
                context.navigateUp();
                return;
            default:
                StateNetworkView context2 = ((StateNetworkView) this.target);
                // A retry starts only when the swipe refresh is idle and the view is not already
                // LOADING, so repeated clicks during a load call onRetry at most once.
                if (!((SwipeRefreshLayout) context2._$_findCachedViewById(R.id.swipeRefreshLayout)).isRefreshing() && context2.state != NetworkState.LOADING) {
                    context2.setState(NetworkState.LOADING);
                    Function1 action = context2.onRetry;
                    // With no onRetry set, the view still switches to LOADING and nothing else
                    // runs.
                    if (action == null) {
                        return;
                    }
                    // Passes ERROR to the retry callback, whereas NavigationClickListener passes
                    // EMPTY from the same path.
                    action.invoke(NetworkState.ERROR);
                }
        }
    }
}

/*
 * Click listener shared by several screens, with kind picking the action and target cast to the
 * type it needs. Kind 0 expands the calendar screen's floating button and dismisses the calendar
 * menu popup. Kind 1 opens the store rating page for this app's own package. Any other kind,
 * including 2, treats target as a StateNetworkView and starts a retry. There is no
 * theme-background branch, unlike ActionClickListener.
 */
package app.ui.hilt;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarMenuDialog;
import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarMenuListener;
import com.zalnotec.supernote.colornotes.ui.feature.setting.SettingFragment;

import app.databinding.FragmentCalendarBinding;

import kotlin.jvm.functions.Function1;

import ji.common.ui.BaseFragment;
import ji.common.ui.StateNetworkView;
import ji.common.ui.StateNetworkView.NetworkState;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; a mismatched target only fails with ClassCastException when
     * the view is clicked.
     */
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarMenuDialog menu = ((CalendarMenuDialog) this.target);
                BaseFragment fragment = ((CalendarMenuListener) menu.listener).fragment;
                ((FragmentCalendarBinding) fragment.binding).fab.expand();
                menu.popupWindow.dismiss();
                return;
            case 1:
                SettingFragment context = ((SettingFragment) this.target);
                // Uses the fragment's own context, so it throws if the fragment is not attached
                // when clicked.
                app.ui.setting.StoreLinks.rate(context.requireContext(), context.requireContext().getPackageName());
                return;
            default:
                StateNetworkView context2 = ((StateNetworkView) this.target);
                // Runs only when no swipe refresh or load is in progress; switching to LOADING
                // first blocks repeat clicks.
                if (!((SwipeRefreshLayout) context2._$_findCachedViewById(R.id.swipeRefreshLayout)).isRefreshing() && context2.state != NetworkState.LOADING) {
                    context2.setState(NetworkState.LOADING);
                    Function1 action = context2.onRetry;
                    if (action == null) {
                        return;
                    }
                    // Passes EMPTY to the retry callback; a missing onRetry leaves the view in
                    // LOADING.
                    action.invoke(NetworkState.EMPTY);
                }
        }
    }
}

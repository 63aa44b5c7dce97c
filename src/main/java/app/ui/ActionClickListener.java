/*
 * Handles a click for one of three screens, chosen by the kind value given at construction. Kind 0
 * turns on search in the archive screen, kind 1 asks the export screen to pick a location, and any
 * other value treats the target as the add-widget screen. In that last case the selected adapter
 * positions are turned into items, and the widget type of the first item decides what to pin. A
 * navigator widget is refused while the stored navigator id still names an existing widget.
 * Pinning goes through the platform widget manager, and a short failure toast is shown when the
 * request cannot be sent.
 */
package app.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.adapter.ItemAdapter;
import app.compat.AppWidgetCompat;
import app.model.WidgetType;
import app.item.BaseDelegate;
import app.ui.delegate.WidgetPreviewAdapter;
import utils.CollectionUtils;
import app.export.WidgetIds;
import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.archive.ArchiveFragment;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportFragment;
import com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetFragment;
import com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

import ji.common.ui.BaseFragment;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; the target must be of the fragment class that branch casts
     * to, or the cast throws.
     */
    public final int kind;
    public final BaseFragment target;

    public ActionClickListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /*@formatter:off*/
    @Override public final void onClick(View v) {
        switch (this.kind) {case 0: ((ArchiveFragment)this.target).setSearchMode(true); break;case 1: ((ExportFragment)this.target).selectLocation(); break;default:
        AddWidgetFragment a = (AddWidgetFragment) this.target;
        ItemAdapter adapter = a.adapter;
        // Positions are read as Numbers, and any position whose item lookup returns null is
        // dropped, so the list may be shorter than the selection.
        Iterable positions = adapter.selectedPositions;
        List<BaseDelegate> list = new ArrayList<>();
        for (Number position : (Iterable<Number>) positions) {
            BaseDelegate item = adapter.getItem(position.intValue());
            if (item != null) {
                list.add(item);
            }
        }
        if (!CollectionUtils.isEmpty(list)) {
            // Only the first selected item decides the widget type, and it must be a
            // WidgetPreviewAdapter; with two previews selected, only the first one is pinned.
            WidgetType w = ((WidgetPreviewAdapter) list.get(0)).widget;
            if (w == WidgetType.NAVIGATOR) {
                AddWidgetViewModel viewModel = a.viewModel;
                Context context = a.requireContext();
                // A stored id of 0 is treated as no navigator widget placed, so the existence
                // check below is skipped.
                int widgetId = viewModel.prefs.getInt(0, "PREF_NAVIGATOR_WIDGET");
                // only one navigator widget may be placed on the home screen
                if (widgetId != 0 && WidgetIds.containsWidgetId(context, widgetId)) {
                    Toast.makeText(a.requireContext(), R.string.exists_navigator_widget, Toast.LENGTH_SHORT).show();
                    // This break leaves the switch, so no pin request is made and no failure toast
                    // follows.
                    break;
                }
            }
            Context ctx = a.requireContext();
            // success starts true and is cleared on every path where the pin request is not sent,
            // including any exception thrown while building or sending it.
            boolean success = true;
            try {
                // Pinning needs API 26 or later; older versions fall through to the failure toast.
                if (Build.VERSION.SDK_INT >= 26) {
                    AppWidgetManager manager = ctx.getSystemService(AppWidgetManager.class);
                    if (manager != null) {
                        ComponentName provider = new ComponentName(ctx, w.providerWd);
                        if (manager.isRequestPinAppWidgetSupported()) {
                            Intent intent = new Intent(ctx, w.configWd);
                            intent.putExtra("extrasScreenFrom", 1);
                            // FLAG_ONE_SHOT lets the config intent fire only once, and the intent
                            // stays mutable so the launcher can add the new widget id.
                            AppWidgetCompat.requestPinAppWidget(manager, provider,
                                    PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0)));
                        } else {
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                } else {
                    success = false;
                }
            } catch (Exception e) {
                success = false;
            }
            // Only a request that was actually sent skips the failure toast.
            if (success) break;
            Toast.makeText(a.requireContext(), R.string.failed, Toast.LENGTH_SHORT).show();
        }
        break;}
    }/*@formatter:on*/
}

/*
 * Cast target of the generated component; it injects the given widget configuration activity.
 */
package app.widget;

import com.zalnotec.supernote.colornotes.wd.WidgetConfigNavigatorActivity;

public interface ConfigNavigatorInjectable {
    void injectConfigNavigator(WidgetConfigNavigatorActivity widgetConfigNavigatorActivity);
}

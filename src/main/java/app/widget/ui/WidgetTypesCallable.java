/*
 * Builds the widget preview list, one WidgetPreviewAdapter per WidgetType constant in declaration
 * order, for WidgetTypesLoadTask to emit.
 */
package app.widget.ui;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.WidgetType;
import app.ui.delegate.WidgetPreviewAdapter;

public final class WidgetTypesCallable
    implements Callable {

    @Override
    public final Object call()
    {
        ArrayList arraylist = new ArrayList();
        for (WidgetType widgettype : WidgetType.values())
        {
            arraylist.add(new WidgetPreviewAdapter(widgettype));
        }
        return arraylist;
    }
}

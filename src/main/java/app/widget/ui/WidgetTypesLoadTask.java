/*
 * Loads the widget previews for AddWidgetViewModel: createObservable wraps WidgetTypesCallable in
 * a Single, and onSuccess stores the emitted list in viewModel.widgetPreviews.
 */
package app.widget.ui;

import com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetViewModel;

import java.util.List;

import app.ui.delegate.WidgetPreviewAdapter;
import app.usecase.BaseUseCase;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Single;

public final class WidgetTypesLoadTask extends BaseUseCase {

    public final AddWidgetViewModel viewModel;

    public WidgetTypesLoadTask(AddWidgetViewModel addwidgetviewmodel)
    {
        viewModel = addwidgetviewmodel;
    }

    @Override
    public final Single<List<WidgetPreviewAdapter>> createObservable()
    {
        WidgetTypesCallable widgettypescallable = new WidgetTypesCallable();
        // The callable runs only when the Single is subscribed, once per subscription.
        return new SingleFromCallable<>(widgettypescallable);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // The value is the ArrayList that WidgetTypesCallable built.
        List list = (List)obj;
        viewModel.widgetPreviews.setValue(list);
    }
}

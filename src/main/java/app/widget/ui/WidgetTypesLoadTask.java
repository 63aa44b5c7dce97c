package app.widget.ui;

import com.zalnotec.supernote.colornotes.ui.feature.widget.AddWidgetViewModel;

import java.util.List;

import app.ui.delegate.WidgetPreviewAdapter;
import app.usecase.BaseUseCase;
import h8.e_2;
import r7.p_2;

public final class WidgetTypesLoadTask extends BaseUseCase {

    public final AddWidgetViewModel viewModel;

    public WidgetTypesLoadTask(AddWidgetViewModel addwidgetviewmodel)
    {
        viewModel = addwidgetviewmodel;
    }

    @Override
    public final p_2<List<WidgetPreviewAdapter>> createObservable()
    {
        WidgetTypesCallable widgettypescallable = new WidgetTypesCallable();
        return new e_2<>(widgettypescallable);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        List list = (List)obj;
        viewModel.widgetPreviews.k(list);
    }
}

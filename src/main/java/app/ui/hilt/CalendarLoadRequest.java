/*
 * Use case that turns one calendarview Calendar day into display items through ValueSupplier kind
 * 0 and publishes them in the view model's schemeItems. A failure publishes an empty list instead.
 */
package app.ui.hilt;

import com.zalnotec.supernote.colornotes.ui.feature.calendar.CalendarViewModel;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import app.ui.delegate.BaseNoteDelegate;

import app.usecase.BaseUseCase;

public final class CalendarLoadRequest extends BaseUseCase {

    public final CalendarViewModel viewModel;
    public final Calendar calendar;

    public CalendarLoadRequest(CalendarViewModel viewModel, UseCaseOptions options, Calendar calendar) {
        super(options);
        this.viewModel = viewModel;
        this.calendar = calendar;
    }

    @Override
    public final Single<List<BaseNoteDelegate<?>>> buildSource() {
        // The list is built lazily when the Single is subscribed, from the schemes held by
        // calendar at that moment.
        return Single.fromCallable(new ValueSupplier(calendar, 0));
    }

    @Override
    public final void onError(Throwable e) {
        // Observers get an empty list rather than keeping whatever day was shown before.
        viewModel.schemeItems.setValue(new ArrayList<>());
    }

    @Override
    public final void onSuccess(Object o) {
        // Unchecked cast; o is expected to be the list built by buildSource.
        List baseNoteDelegates = (List) o;
        viewModel.schemeItems.setValue(baseNoteDelegates);
    }
}

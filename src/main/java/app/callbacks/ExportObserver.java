package app.callbacks;

import android.content.Context;

import com.zalnotec.supernote.colornotes.R;
import com.zalnotec.supernote.colornotes.ui.feature.export.ExportViewModel;

import java.util.List;

import app.model.NoteBundle;
import app.export.ExportHelper;
import app.usecase.BaseUseCase;
import utils.CollectionUtils;

public final class ExportObserver extends BaseUseCase<List<NoteBundle>> {

    public final ExportViewModel viewModel;
    public final Context context;

    public ExportObserver(ExportViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final io.reactivex.Single<List<NoteBundle>> createSource() {
        return io.reactivex.Single.fromCallable(new TodoQueryTask(viewModel));
    }

    @Override
    public final void onError(Throwable e) {
        viewModel.messageId.setValue(R.string.failed);
    }

    @Override
    public final void onSuccess(List<NoteBundle> data) {
        if (CollectionUtils.isEmpty(data)) {
            viewModel.messageId.setValue(R.string.empty_diary);
        } else {
            viewModel.isExporting.setValue(Boolean.TRUE);
            ExportHelper.exportPdf(context, data, new ExportCallback(this));
        }
    }
}

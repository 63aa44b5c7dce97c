package com.zalnotec.supernote.colornotes.ui.feature.export;

import android.content.Context;
import android.net.Uri;

import com.zalnotec.supernote.colornotes.R;

import app.callbacks.ActionDispatcher;
import app.callbacks.TodoQueryTask;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.usecase.BaseUseCase;

public final class ExportUseCase extends BaseUseCase {

  public final ExportViewModel viewModel;
  public final Context context;


  public ExportUseCase(ExportViewModel viewModel, Context context) {
    this.viewModel = viewModel;
    this.context = context;
  }

  @Override
  public final Single<Uri> buildObservable() {
    // SingleFromCallable defers the query until subscription; SingleFlatMap then feeds its value
    // into ActionDispatcher, whose Single supplies the Uri.
    return new SingleFlatMap<>(new SingleFromCallable<>(new TodoQueryTask(viewModel)),
            new ActionDispatcher(context));
  }

  @Override
  public final void onNext(Object obj) {
    final var uri = (Uri) obj;
    viewModel.uriLiveData.setValue(uri);
  }

  @Override
  public final void onError(Throwable e) {
    // ExportEmptyException maps to empty_diary; any other error maps to failed.
    if (e instanceof ExportViewModel.ExportEmptyException) {
      viewModel.messageLiveData.setValue(R.string.empty_diary);
    } else {
      viewModel.messageLiveData.setValue(R.string.failed);
    }
  }
}

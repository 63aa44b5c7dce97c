package com.zalnotec.supernote.colornotes.ui.feature.export;

import android.content.Context;
import android.net.Uri;

import com.zalnotec.supernote.colornotes.R;

import app.callbacks.ActionDispatcher;
import app.callbacks.TodoQueryTask;
import h8.d_2;
import h8.e_2;
import r7.p_2;
import usecase.BaseUseCase;

/**
 * Builds the exported file's Uri and reports the result or the error through the view model's
 * LiveData.
 */
public final class ExportUseCase extends BaseUseCase {

  public final ExportViewModel viewModel;
  public final Context context;


  public ExportUseCase(ExportViewModel viewModel, Context context) {
    this.viewModel = viewModel;
    this.context = context;
  }

  @Override
  public final p_2<Uri> buildObservable() {
    return new d_2<>(new e_2<>(new TodoQueryTask(viewModel)),
            new ActionDispatcher(context));
  }

  @Override
  public final void onNext(Object obj) {
    // buildObservable emits Uri values, so the cast holds.
    final var uri = (Uri) obj;
    viewModel.uriLiveData.k(uri);
  }

  @Override
  public final void onError(Throwable e) {
    // Only ExportEmptyException gets the empty_diary message; every other error shows the generic
    // failed message.
    if (e instanceof ExportViewModel.ExportEmptyException) {
      viewModel.messageLiveData.k(R.string.empty_diary);
    } else {
      viewModel.messageLiveData.k(R.string.failed);
    }
  }
}

/*
 * Builds the sync help screen's rows lazily. The asset is parsed with Gson into a FaqResponse,
 * each HelpItem becomes one HelpDelegate row, and onSuccess publishes the finished list to the
 * view model's helpItems.
 */
package synchelp;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.model.FaqResponse;
import app.model.HelpItem;
import app.ui.delegate.HelpDelegate;
import app.usecase.BaseUseCase;
import io.reactivex.Single;

/** Reads the sync help (the asset sync_help.json, {"faqs": [{question, answer}]}) into rows. */
public final class LoadHelpAction extends BaseUseCase<List<HelpDelegate>> {

    public static final String ASSET = "sync_help.json";

    public final HelpViewModel viewModel;

    public final Context context;

    public LoadHelpAction(HelpViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        // Only the application context is kept, so holding this action does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Single<List<HelpDelegate>> buildObservable() {
        // fromCallable defers the asset read until subscription, and an IOException from opening
        // or reading fails the Single instead of being thrown here.
        return Single.fromCallable(() -> {
            FaqResponse response;
            try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
                response = new Gson().fromJson(reader, FaqResponse.class);
            }
            List<HelpDelegate> rows = new ArrayList<>();
            // A file that parses to null or has no faqs array gives an empty list, not an error.
            if (response != null && response.getFaqs() != null) {
                for (HelpItem item : response.getFaqs()) {
                    rows.add(new HelpDelegate(item));
                }
            }
            return rows;
        });
    }

    @Override
    public void onSuccess(List<HelpDelegate> rows) {
        viewModel.helpItems.setValue(rows);
    }
}

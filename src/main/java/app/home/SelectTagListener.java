package app.home;

import com.zalnotec.supernote.colornotes.ui.feature.add.select_tag.SelectTagFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeFragment;
import com.zalnotec.supernote.colornotes.ui.feature.home.HomeViewModel;

import java.util.LinkedHashSet;
import java.util.List;

import app.databinding.HomeBinding;
import app.model.NoteTag;
import app.usecase.BaseUseCase;

public final class SelectTagListener implements SelectTagFragment.OnTagSelectedListener {
    public final HomeFragment fragment;

    public SelectTagListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Assigns the chosen tag to every note selected in the adapter. The adapter's items and the
     * selected positions are passed, and a loading indicator shows while the task runs.
     */
    @Override
    public final void onTagSelected(NoteTag tag) {
        final HomeFragment fragment = this.fragment;
        HomeViewModel viewModel = fragment.viewModel;
        List items = ((HomeBinding) fragment.binding).multiRecyclerView.getAdapter().items;
        LinkedHashSet ids = ((HomeBinding) fragment.binding).multiRecyclerView.getAdapter().selectedIds;
        BaseUseCase.Config config = new BaseUseCase.Config();
        config.showLoading = true;
        viewModel.execute(new AssignTagAction(viewModel, config, ids, items, tag));
    }
}

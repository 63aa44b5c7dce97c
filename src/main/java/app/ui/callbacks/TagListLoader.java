/*
 * Produces the filter dialog's tag state from the host's view model repository, returning
 * TagItemDelegate rows and the selected position together in one FilterTagViewModel.TagsState.
 */
package app.ui.callbacks;

import app.model.NoteTag;
import app.ui.delegate.TagItemDelegate;
import com.zalnotec.supernote.colornotes.ui.feature.filter.FilterTagViewModel;
import com.zalnotec.supernote.colornotes.ui.feature.filter.TagFilterHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Loads all tags, preceded by an empty "all" entry, and finds the selected one. */
public final class TagListLoader implements Callable {

  public final TagFilterHost owner;

  public final NoteTag selectedTag;

  public TagListLoader(TagFilterHost owner, NoteTag selectedTag) {
    this.owner = owner;
    this.selectedTag = selectedTag;
  }

  @Override
  public final Object call() {
    TagFilterHost host = owner;
    NoteTag selected = selectedTag;
    List<NoteTag> tags = host.viewModel.tagRepository.database.tagDao().getAll();
    if (tags == null) {
      tags = new ArrayList<>();
    }
    NoteTag all = new NoteTag();
    // Inserting at index 0 shifts every stored tag down one place: stored ids 3 and 7 with a
    // selected id of 7 give selection 2.
    tags.add(0, all);
    ArrayList items = new ArrayList<>();
    int selection = -1;
    for (int i = 0; i < tags.size(); i++) {
      NoteTag tag = tags.get(i);
      items.add(new TagItemDelegate(tag));
      // With a null selected tag the selection stays -1.
      if (selected != null && selected.getId() == tag.getId()) selection = i;
    }
    return new FilterTagViewModel.TagsState(items, selection);
  }
}

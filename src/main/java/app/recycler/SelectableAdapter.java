package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Selection state of a list adapter, by position.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0: no selection; 1: single choice; 2: multiple choice (selection mode).
     */
    public int mode;
    /**
     * True while the list is in selection mode and its rows show their selection marker.
     */
    public boolean selectionModeActive;
    /**
     * Selected positions in the order they were selected. selectedItems, selectedIds and
     * selected are the same set.
     */
    public final LinkedHashSet<Integer> selectedPositions = new LinkedHashSet<>();
    public final LinkedHashSet<Integer> selectedItems = selectedPositions;
    public final LinkedHashSet<Integer> selectedIds = selectedPositions;
    public final LinkedHashSet<Integer> selected = selectedPositions;
    /**
     * Whether rows draw their selected state (isItemSelected).
     */
    public boolean showSelection = true;

    public abstract boolean isSelectable(int position);

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * Whether the row at position should look selected.
     */
    public boolean isItemSelected(int position) {
        return showSelection && isSelected(position);
    }

    public void setShowSelection(boolean show) {
        if (showSelection != show) {
            showSelection = show;
            notifyDataSetChanged();
        }
    }

    /**
     * Selects an unselected selectable row (in single choice mode instead of the others), or
     * unselects a selected one.
     */
    public void toggleSelection(int position) {
        if (selectedPositions.remove(position)) {
            notifyItemChanged(position);
        } else if (isSelectable(position)) {
            if (mode == 1) {
                clearSelection();
            }
            selectedPositions.add(position);
            notifyItemChanged(position);
        }
    }

    public void clearSelection() {
        List<Integer> positions = new ArrayList<>(selectedPositions);
        selectedPositions.clear();
        for (int position : positions) {
            notifyItemChanged(position);
        }
    }

    /**
     * Makes position the only selected row; a position that cannot be selected (such as -1)
     * leaves nothing selected.
     */
    public void select(int position) {
        clearSelection();
        if (position >= 0 && position < getItemCount() && isSelectable(position)) {
            selectedPositions.add(position);
            notifyItemChanged(position);
        }
    }

    public void selectPosition(int position) {
        select(position);
    }

    public void setSelection(int position) {
        select(position);
    }

    public void setSelectedPosition(int position) {
        select(position);
    }

    public void setSelectedItems(int position) {
        select(position);
    }

    public void selectItem(int position) {
        select(position);
    }

    /**
     * Keeps the selection on the same rows after count rows were inserted at position (count > 0)
     * or removed from it (count < 0).
     */
    protected void shiftSelection(int position, int count) {
        if (selectedPositions.isEmpty()) return;
        List<Integer> shifted = new ArrayList<>();
        for (int selectedPosition : selectedPositions) {
            if (selectedPosition < position) {
                shifted.add(selectedPosition);
            } else if (count > 0 || selectedPosition >= position - count) {
                shifted.add(selectedPosition + count);
            }
        }
        selectedPositions.clear();
        selectedPositions.addAll(shifted);
    }

    /**
     * Keeps the selection on the same rows after the row at from was moved to to.
     */
    protected void moveSelection(int from, int to) {
        if (selectedPositions.isEmpty()) return;
        List<Integer> moved = new ArrayList<>();
        for (int p : selectedPositions) {
            if (p == from) {
                moved.add(to);
            } else if (from < to && p > from && p <= to) {
                moved.add(p - 1);
            } else if (to < from && p >= to && p < from) {
                moved.add(p + 1);
            } else {
                moved.add(p);
            }
        }
        selectedPositions.clear();
        selectedPositions.addAll(moved);
    }
}

/*
 * Names the kinds of change made to list items, from moves to selection.
 */
package ralrorix;

public enum OperationType {
  CHANGE,
  NO_MORE_LOAD,
  FILTER,
  UNDO,
  ADD_SUB_ITEM,
  REM_SUB_ITEM,
  MOVE,
  LINK,
  UNLINK,
  SELECTION,

  MERGE,
  SPLIT,
  EXPANDED,
  COLLAPSED,
  SELECTED,
  UN_SELECTED,
}

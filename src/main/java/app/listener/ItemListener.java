package app.listener;

/**
 * A listener that the rows of an ItemAdapter report their own events to, through the adapter's
 * selectionListener. Row types check for the sub-interface they know.
 */
public interface ItemListener {
}

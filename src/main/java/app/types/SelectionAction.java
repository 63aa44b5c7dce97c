/*
 * Three constants naming selection steps: start, end and position update.
 */
package app.types;

public enum SelectionAction {
    START_SELECTION,
    END_SELECTION,
    UPDATE_POSITION
}

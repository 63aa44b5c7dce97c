/*
 * Four constants for ordering a list: AZ, ZA, NEWEST and OLDEST.
 */
package app.types;

public enum SortOrder {
    AZ,
    ZA,
    NEWEST,
    OLDEST
}

/*
 * Distinguishes the two kinds an ItemLink can point at: to-do items and tags.
 */
package app.model;

public enum ItemType {
    TODO,
    TAG
}

package converter;

/**
 * Holder the DAO code dereferences before converting NoteStatus and NoteType; the conversion
 * itself is done inline through the enums' ordinals.
 */
public final class EnumConverters {
}

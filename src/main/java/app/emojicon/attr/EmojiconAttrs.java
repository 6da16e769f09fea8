package app.emojicon.attr;

/**
 * Attribute ids in styleable order. An attribute's position here is the index used when reading
 * its styled value.
 */
public final class EmojiconAttrs {

    // Attribute resource ids of the emojicon styleable
    public static final int[] attrIds = new int[] {
        2130903211,
        2130903212,
        2130903213,
        2130903214
    };
}

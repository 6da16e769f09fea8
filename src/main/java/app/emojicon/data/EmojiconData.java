package app.emojicon.data;

/**
 * The emojis of the popup's full page: the Emoticons block, U+1F600 to U+1F64F.
 */
public final class EmojiconData {
    /**
     * 0x50 is 80 entries, from U+1F600 through U+1F64F.
     */
    public static final Emojicon[] DATA = new Emojicon[0x50];

    static {
        for (int i = 0; i < DATA.length; i++) {
            // toHexString writes lowercase hex with no prefix, the same token form that Emojicon
            // parses.
            DATA[i] = new Emojicon(Integer.toHexString(0x1F600 + i));
        }
    }
}

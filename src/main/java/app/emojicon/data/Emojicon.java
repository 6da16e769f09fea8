package app.emojicon.data;

/**
 * One emoji. Its token, as RecentEmojiStore keeps it, is the emoji's code point in hexadecimal.
 */
public class Emojicon {
    public final String emoji;

    /**
     * Throws NumberFormatException when the token is not a hexadecimal code point.
     */
    public Emojicon(String token) {
        // The token is parsed as base 16 with no prefix, so "1f600" gives 0x1F600. "110000" parses
        // here but is rejected below.
        int codePoint = Integer.parseInt(token, 16);
        if (!Character.isValidCodePoint(codePoint)) {
            throw new NumberFormatException("Not a code point: " + token);
        }
        // Code points above 0xFFFF become a surrogate pair, so emoji here is two chars long.
        emoji = new String(Character.toChars(codePoint));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}

/*
 * Keyboard that builds every key as a CustomKey while the layout is parsed, and keeps the key
 * whose first code is 10 as enterKey. If several keys have that code, the last one parsed wins.
 * CustomKey moves touches on the cancel key 10 pixels up before the usual bounds test.
 */
package app.keyboard.suggest;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public class CustomKeyboard extends Keyboard {
    public Key enterKey;

    public CustomKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    public Key createKeyFromXml(Resources res, Row parent, int x, int y,
                                   XmlResourceParser parser) {
        Key key = new CustomKey(res, parent, x, y, parser);
        // Only the first code of each key is checked.
        if (key.codes[0] == 10) { // Enter key code is 10
            enterKey = key;
        }
        return key;
    }

    public static class CustomKey extends Key {
        public CustomKey(Resources res, Row parent, int x, int y,
                         XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        @Override
        public boolean isInside(int x, int y) {
            // Shift the touch point up by 10 pixels for the hide key
            if (this.codes[0] == Keyboard.KEYCODE_CANCEL)
                y = y - 10;
            // Subtracting from y tests a point higher on screen. The cancel key's hit area
            // therefore reaches 10 pixels further down and starts 10 pixels lower at the top.
            return super.isInside(x, y);
        }
    }
}

/*
 * Draws small hint symbols on the keys of an on-screen keyboard, and makes a long press on those
 * keys send that hint's character instead of the default popup. onLongPress and onDraw recognise
 * keys in two parallel if-else chains, by the label or by the first key code. A key whose hint is
 * drawn in onDraw sends it on long press only if onLongPress has the matching branch, so the two
 * chains are edited together. onDraw reads the theme choice from the default shared preferences on
 * every draw to pick the hint colour. getKeyboard narrows the attached keyboard to CustomKeyboard,
 * which supplies the key list onDraw walks.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import app.keyboard.suggest.CustomKeyboard;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

/**
 * Extends the platform KeyboardView, so touch handling, popups and the base key drawing stay in
 * the superclass; this class only adds behaviour to long press and drawing.
 */
public class InaiLatinKeyboardView_plugin extends KeyboardView {
    /**
     * Code passed to the attached action listener, with a null codes array, when the cancel key is
     * long-pressed; being negative, it differs from every character code the other branches send.
     */
    static final int KEYCODE_OPTIONS = -100;
    /**
     * Public, and reassigned from the default shared preferences on each onDraw call, so it stays
     * null until the view first draws.
     */
    public SharedPreferences preferences;

    /**
     * Two-argument constructor, the one the framework uses when inflating the view from a layout
     * file; it sets up nothing beyond what KeyboardView does.
     */
    public InaiLatinKeyboardView_plugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true when it sends a replacement code itself, which tells KeyboardView the press was
     * handled; any key no branch matches falls through to the superclass and keeps the default
     * long-press behaviour.
     */
    @Override // android.inputmethodservice.KeyboardView
    public boolean onLongPress(Keyboard.Key popupKey) {
        // Keys without a label go straight to default handling, so the code checks below never
        // apply to them, even when their first code matches.
        if (popupKey.label == null) {
            return super.onLongPress(popupKey);
        }
        // Code checks run before label checks and test codes[0], the key's primary code; a long
        // press on the cancel key sends KEYCODE_OPTIONS rather than cancel itself.
        if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
        } else if (popupKey.codes[0] == 3378) {
            getOnKeyboardActionListener().onKey(3426, null);
        } else if (popupKey.codes[0] == 3375) {
            getOnKeyboardActionListener().onKey(3340, null);
        } else if (popupKey.codes[0] == 3383) {
            getOnKeyboardActionListener().onKey(3427, null);
        } else if (popupKey.codes[0] == 3384) {
            getOnKeyboardActionListener().onKey(3425, null);
        } else if (popupKey.codes[0] == 3368) {
            getOnKeyboardActionListener().onKey(3369, null);
        } else if (popupKey.codes[0] == 3377) {
            getOnKeyboardActionListener().onKey(3396, null);
        } else if (popupKey.codes[0] == 3364) {
            getOnKeyboardActionListener().onKey(3386, null);
        } else if (popupKey.codes[0] == 3376) {
            getOnKeyboardActionListener().onKey(3424, null);
        } else if (popupKey.codes[0] == 3370) {
            getOnKeyboardActionListener().onKey(3389, null);
        } else if (popupKey.codes[0] == 3404) {
            getOnKeyboardActionListener().onKey(3415, null);
        } else if (popupKey.codes[0] == 3436) {
            getOnKeyboardActionListener().onKey(3455, null);
        } else if (popupKey.codes[0] == 3433) {
            getOnKeyboardActionListener().onKey(3406, null);
        } else if (popupKey.label.equals("q")) {
            getOnKeyboardActionListener().onKey(49, null);
        } else if (popupKey.label.equals("w")) {
            getOnKeyboardActionListener().onKey(50, null);
        } else if (popupKey.label.equals("e")) {
            getOnKeyboardActionListener().onKey(51, null);
        } else if (popupKey.label.equals("r")) {
            getOnKeyboardActionListener().onKey(52, null);
        } else if (popupKey.label.equals("t")) {
            getOnKeyboardActionListener().onKey(53, null);
        } else if (popupKey.label.equals("y")) {
            getOnKeyboardActionListener().onKey(54, null);
        } else if (popupKey.label.equals("u")) {
            getOnKeyboardActionListener().onKey(55, null);
        } else if (popupKey.label.equals("i")) {
            getOnKeyboardActionListener().onKey(56, null);
        } else if (popupKey.label.equals("o")) {
            getOnKeyboardActionListener().onKey(57, null);
        } else if (popupKey.label.equals("p")) {
            // The p key sends 48, the code of "0", which closes the run 49 to 57 that gives q
            // through o the digits 1 to 9 in row order.
            getOnKeyboardActionListener().onKey(48, null);
        } else if (popupKey.label.equals("a")) {
            getOnKeyboardActionListener().onKey(64, null);
        } else if (popupKey.label.equals("s")) {
            getOnKeyboardActionListener().onKey(35, null);
        } else if (popupKey.label.equals("d")) {
            getOnKeyboardActionListener().onKey(38, null);
        } else if (popupKey.label.equals("f")) {
            getOnKeyboardActionListener().onKey(42, null);
        } else if (popupKey.label.equals("g")) {
            getOnKeyboardActionListener().onKey(45, null);
        } else if (popupKey.label.equals("h")) {
            getOnKeyboardActionListener().onKey(43, null);
        } else if (popupKey.label.equals("j")) {
            getOnKeyboardActionListener().onKey(61, null);
        } else if (popupKey.label.equals("k")) {
            getOnKeyboardActionListener().onKey(40, null);
        } else if (popupKey.label.equals("l")) {
            getOnKeyboardActionListener().onKey(41, null);
        } else if (popupKey.label.equals("z")) {
            getOnKeyboardActionListener().onKey(95, null);
        } else if (popupKey.label.equals("x")) {
            getOnKeyboardActionListener().onKey(36, null);
        } else if (popupKey.label.equals("c")) {
            getOnKeyboardActionListener().onKey(34, null);
        } else if (popupKey.label.equals("v")) {
            getOnKeyboardActionListener().onKey(39, null);
        } else if (popupKey.label.equals("b")) {
            getOnKeyboardActionListener().onKey(58, null);
        } else if (popupKey.label.equals("n")) {
            getOnKeyboardActionListener().onKey(59, null);
        } else if (popupKey.label.equals("m")) {
            getOnKeyboardActionListener().onKey(47, null);
        } else {
            // Any other labelled key keeps the platform long-press behaviour and its return value.
            return super.onLongPress(popupKey);
        }
        // Reached only after one of the branches above has sent a code, so the superclass never
        // sees these presses.
        return true;
    }

    /**
     * Lets KeyboardView draw the keys first, then paints hint text over them. It runs on every
     * invalidation, so the paint setup, the preference lookup and the key scan below repeat on
     * each draw.
     */
    @Override // android.inputmethodservice.KeyboardView, android.view.View
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paintKey = new Paint();
        // Right alignment makes the x passed to drawText the right edge of the text, which the x
        // formulas below rely on.
        paintKey.setTextAlign(Paint.Align.RIGHT);
        // The dimension resource is resolved to whole pixels, the unit Paint.setTextSize takes.
        paintKey.setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size));
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Reads the stored theme number, defaulting to 0 when nothing is stored yet, so that case
        // takes the gray branch.
        int currentThemeId = this.preferences.getInt(getResources().getString(R.string.theme_pref), 0);
        // Themes 0, 3, 4, 6, 9, 11 and 12 get gray hints; any other number, including one with no
        // theme behind it, gets white. Adding a theme means deciding here which colour its hints
        // use.
        if (currentThemeId == 0 || currentThemeId == 3 || currentThemeId == 4 || currentThemeId == 6 || currentThemeId == 9 || currentThemeId == 11 || currentThemeId == 12) {
            paintKey.setColor(Color.GRAY);
        } else {
            paintKey.setColor(Color.WHITE);
        }
        getKeyboard().getKeys();
        // Pixel offset from the key's top edge, which drawText takes as the text baseline, so
        // hints sit near the top of each key; e.g. a key at y=200 with an offset of 39 pixels gets
        // its baseline at 239.
        int relative_diff = getResources().getDimensionPixelSize(R.dimen.dp13);
        // Walks every key of the current CustomKeyboard and skips keys without a label; for each
        // key the label tests below run in order and the first match wins.
        for (Keyboard.Key popup : getKeyboard().getKeys()) {
            if (popup.label != null) {
                // The hint x is the key's centre plus a tenth of its width, or a fifth on the Latin
                // keys. With the right-aligned paint, the text ends at that x, so each hint sits on
                // its own key, right of its centre: a Latin key at x=100, 80 wide, ends its hint at 156.
                if (popup.label.toString().equals("\u0d32")) {
                    // These branches compare label.toString() against the escaped strings, so any
                    // CharSequence label type can match; each one draws the hint that onLongPress
                    // sends for the same key.
                    canvas.drawText("\u0d62", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d2f")) {
                    canvas.drawText("\u0d0c", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d37")) {
                    canvas.drawText("\u0d63", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d38")) {
                    canvas.drawText("\u0d61", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d28")) {
                    canvas.drawText("\u0d29", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d31")) {
                    canvas.drawText("\u0d44", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d24")) {
                    canvas.drawText("\u0d3a", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d30")) {
                    canvas.drawText("\u0d60", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d2a")) {
                    canvas.drawText("\u0d3d", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d4c")) {
                    canvas.drawText("\u0d57", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d6c")) {
                    canvas.drawText("\u0d7f", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.toString().equals("\u0d69")) {
                    canvas.drawText("\u0d4e", popup.x + (popup.width / 2) + (popup.width / 10), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("q")) {
                    canvas.drawText("1", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("e ")) {
                    canvas.drawText("ē", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("w")) {
                    canvas.drawText("2", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("e")) {
                    canvas.drawText("3", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("r")) {
                    canvas.drawText("4", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("t")) {
                    canvas.drawText("5", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("y")) {
                    canvas.drawText("6", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("u")) {
                    canvas.drawText("7", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("i")) {
                    canvas.drawText("8", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("o")) {
                    canvas.drawText("9", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("p")) {
                    canvas.drawText("0", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("a")) {
                    canvas.drawText("@", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("s")) {
                    canvas.drawText("#", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("d")) {
                    canvas.drawText("&", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("f")) {
                    canvas.drawText("*", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("g")) {
                    canvas.drawText("-", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("h")) {
                    canvas.drawText("+", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("j")) {
                    canvas.drawText("=", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("k")) {
                    canvas.drawText("(", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("l")) {
                    canvas.drawText(")", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                } else if (popup.label.equals("z")) {
                    // no hint is drawn on the "z" key
                } else {
                    // The remaining Latin and spaced labels are tested inside this else. A label
                    // that matches none of them, such as an uppercase letter without a trailing
                    // space, gets no hint.
                    if (popup.label.equals("x")) {
                        canvas.drawText("$", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("c")) {
                        canvas.drawText("\"", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("v")) {
                        canvas.drawText("'", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("b")) {
                        canvas.drawText(":", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("n")) {
                        canvas.drawText(";", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("m")) {
                        canvas.drawText("/", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("u ")) {
                        canvas.drawText("ū", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("i ")) {
                        canvas.drawText("ì", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("o ")) {
                        canvas.drawText("ó", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("a ")) {
                        canvas.drawText("ã", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("c ")) {
                        canvas.drawText("č", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("n ")) {
                        canvas.drawText("ñ", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("E ")) {
                        // Uppercase spaced labels get uppercase hints from the same chain, so both
                        // cases of the spaced keys are drawn in one pass.
                        canvas.drawText("Ë", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("U ")) {
                        canvas.drawText("Ū", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("I ")) {
                        canvas.drawText("Ì", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("O ")) {
                        canvas.drawText("Ó", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("A ")) {
                        canvas.drawText("Á", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("C ")) {
                        canvas.drawText("Č", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    } else if (popup.label.equals("N ")) {
                        canvas.drawText("Ñ", popup.x + (popup.width / 2) + (popup.width / 5), popup.y + relative_diff, paintKey);
                    }
                }
            }
        }
    }

    /**
     * Narrows the return type so callers get CustomKeyboard directly, and onDraw takes its key
     * list from here. The cast throws ClassCastException if the attached keyboard is some other
     * Keyboard subclass.
     */
    @Override // android.inputmethodservice.KeyboardView
    public CustomKeyboard getKeyboard() {
        return (CustomKeyboard) super.getKeyboard();
    }
}

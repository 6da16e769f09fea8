/*
 * Robolectric tests of InaiMainKeybardKy, driven through KeyboardHost. They cover typing,
 * vibration, suggestions and the composing word, layout switching, long presses, editor kinds and
 * enter-key actions, strip buttons, hardware keys, editor completions and cursor moves. Settings
 * go through the default SharedPreferences, which the keyboard is expected to read, in some tests
 * while it is running. english() picks English before the host starts and waits for the
 * dictionary, so suggestion tests see real words.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    static final int TEXT = InputType.TYPE_CLASS_TEXT;

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static KeyboardHost english() {
        // Written before the host starts, so the service comes up with input language 1, the
        // English layout.
        prefs().edit().putInt("INPUT_LANGUAGE", 1).commit();
        KeyboardHost host = new KeyboardHost(TEXT, EditorInfo.IME_ACTION_NONE);
        // The dictionary fills in the background, so this polls up to 500 times, 10 ms apart
        // (about 5 s), running the main looper each round, and returns even if the trie is still
        // empty.
        for (int i = 0; i < 500 && host.service.dictionary.trie.children.isEmpty(); i++) {
            SystemClock.sleep(10);
            KeyboardHost.idle();
        }
        return host;
    }

    static void type(KeyboardHost host, String letters) {
        // Each character is also used as the key code, so the shown layout needs a key whose first
        // code is that character.
        for (char c : letters.toCharArray()) {
            host.press(c);
        }
    }

    /** Touches the candidate strip at its index-th word, as a finger does between two frames. */
    static void tapSuggestion(KeyboardHost host, int index) {
        app.keyboard.suggest.CandidateView strip = host.service.candidateView;
        Canvas frame = new Canvas(Bitmap.createBitmap(2000, 60, Bitmap.Config.ARGB_8888));
        // Drawing first fills offsets and widths for the current suggestions, so x is then the
        // centre of the index-th word.
        strip.draw(frame);
        float x = strip.offsets[index] + strip.widths[index] / 2f;
        long t = SystemClock.uptimeMillis();
        strip.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        strip.draw(frame);
        strip.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    static long vibrated() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's vibrator shadow reports the duration of the last vibration in
        // milliseconds, which stays 0 when none took place.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void pashtoLettersTypeAndVibrate() {
        KeyboardHost host = new KeyboardHost(TEXT, EditorInfo.IME_ACTION_NONE);
        host.press('ښ');
        host.press('ا');
        assertEquals("ښا", host.text());
        // Each press is expected to vibrate for 15 ms, and the shadow keeps only the last
        // duration.
        assertEquals(15, vibrated());
    }

    @Test
    public void englishWhenInputLanguageIsOneAndNoVibrationWhenOff() {
        prefs().edit().putBoolean("prefVibrate", false).commit();
        KeyboardHost host = english();
        assertEquals(host.service.englishKeyboard, host.service.keyboardView.getKeyboard());
        type(host, "hi");
        assertEquals("hi", host.text());
        assertEquals(0, vibrated());
    }

    @Test
    public void suggestionsStartWithTheComposingWordAndATapCommitsOne() {
        KeyboardHost host = english();
        type(host, "th");
        assertEquals("th", host.service.composingWord.toString());
        List<String> words = host.service.candidateView.getSuggestions();
        assertTrue(words.size() > 10);
        for (String w : words) assertTrue(w, w.startsWith("th"));
        // Tapping the third word is expected to replace the composing 'th' with that word followed
        // by a space.
        tapSuggestion(host, 2);
        assertEquals(words.get(2) + " ", host.text());

        // -1 is shift on the English layout, and the suggestions are then expected to keep the
        // capital T of the typed prefix.
        host.press(-1);
        type(host, "Th");
        for (String w : host.service.candidateView.getSuggestions()) assertTrue(w, w.startsWith("Th"));
    }

    @Test
    public void spaceCommitsTheTypedWordOrWithAutoCompleteTheFirstSuggestionAndSettingsApplyAtOnce() {
        KeyboardHost host = english();
        // Without auto-complete, space commits the word exactly as typed.
        type(host, "hel ");
        assertEquals("hel ", host.text());
        // Changed while the keyboard runs, so the very next space must already commit the first
        // suggestion instead of 'hel'.
        prefs().edit().putBoolean("prefAutoComplate", true).commit();
        type(host, "hel");
        String first = host.service.candidateView.getSuggestions().get(0);
        host.press(' ');
        assertEquals("hel " + first + " ", host.text());
        // With prediction off, no composing word is kept and letters go straight into the text.
        prefs().edit().putBoolean("prefPrediction", false).commit();
        type(host, "hel");
        assertEquals(0, host.service.composingWord.length());
        assertEquals("hel " + first + " hel", host.text());
    }

    @Test
    public void deleteShortensTheComposingWordElseDeletesBeforeTheCursor() {
        KeyboardHost host = english();
        type(host, "th");
        // Delete first shortens the composing word from 'th' to 't', and the next two presses must
        // leave the editor empty.
        host.press(-5);
        assertEquals("t", host.service.composingWord.toString());
        host.press(-5);
        host.press(-5);
        assertEquals("", host.text());
        // After 'a.', delete removes only the character before the cursor, the '.'.
        type(host, "a.");
        host.press(-5);
        assertEquals("a", host.text());
    }

    @Test
    public void everyLayoutKeyMovesToItsLayout() {
        KeyboardHost host = new KeyboardHost(TEXT, EditorInfo.IME_ACTION_NONE);
        InaiMainKeybardKy s = host.service;
        // Each pair holds a key code and the layout expected right after pressing it. Every step
        // starts from the layout the previous step left, so the order matters, and each key must
        // be on the layout then shown or touch throws an AssertionError.
        Object[][] walk = {
                {-100, s.urduCapsKeyboard}, {-301, s.ascendingKeyboard}, {-100, s.urduCapsKeyboard},
                {-100, s.urduKeyboard}, {-402, s.ascendingKeyboard}, {-115, s.urduKeyboard},
                {-2, s.symbolsKeyboard}, {-100, s.symbols2Keyboard}, {-100, s.urduSymbolsKeyboard},
                {-111, s.symbolsKeyboard}, {-800, s.urduSymbolsKeyboard}, {-112, s.symbols2Keyboard},
                {-111, s.symbolsKeyboard}, {-2, s.urduKeyboard}, {-2, s.symbolsKeyboard},
                {-100, s.symbols2Keyboard}, {-2, s.urduKeyboard}, {-2, s.symbolsKeyboard},
                {-100, s.symbols2Keyboard}, {-100, s.urduSymbolsKeyboard}, {-2, s.urduKeyboard},
                {-15, s.englishKeyboard}, {-1, s.englishCapsKeyboard}, {-12, s.englishKeyboard},
                {-11, s.englishShiftKeyboard}, {-12, s.englishKeyboard}, {-200, s.englishSymbolsKeyboard},
                {-1, s.englishSymbols2Keyboard}, {-113, s.englishSymbolsKeyboard}, {-1, s.englishSymbols2Keyboard},
                {-1, s.smileyKeyboard}, {-1, s.englishSymbolsKeyboard}, {-1, s.englishSymbols2Keyboard},
                {-12, s.englishKeyboard}, {-200, s.englishSymbolsKeyboard}, {-1, s.englishSymbols2Keyboard},
                {-1, s.smileyKeyboard}, {-100, s.symbolsKeyboard}, {-2, s.urduKeyboard},
                {-15, s.englishKeyboard}, {-200, s.englishSymbolsKeyboard}, {-12, s.englishKeyboard},
                {-200, s.englishSymbolsKeyboard}, {-1, s.englishSymbols2Keyboard}, {-1, s.smileyKeyboard},
                {-12, s.englishKeyboard}, {-200, s.englishSymbolsKeyboard}, {-300, s.emojiKeyboard},
                {-113, s.englishSymbolsKeyboard}, {-300, s.emojiKeyboard}, {-12, s.englishKeyboard},
                {-200, s.englishSymbolsKeyboard}, {-300, s.emojiKeyboard}, {-115, s.urduKeyboard},
                {-15, s.englishKeyboard}, {-1, s.englishCapsKeyboard}, {-11, s.englishShiftKeyboard},
                {-14, s.urduKeyboard}};
        for (Object[] step : walk) {
            host.press((Integer) step[0]);
            assertEquals("key " + step[0], step[1], s.keyboardView.getKeyboard());
        }
        // After the walk's last step, -14 back to urduKeyboard, the stored input language is
        // expected to be 0.
        assertEquals(0, prefs().getInt("INPUT_LANGUAGE", -1));
        host.press(-15);
        // After -15 switches to English, a second service built now is expected to start with
        // inputLanguage 1, so the choice outlives the running service.
        assertEquals(1, org.robolectric.Robolectric.buildService(InaiMainKeybardKy.class).create().get().inputLanguage);
        host.press(-3);
        // -3 is expected to hide the input view.
        assertFalse(s.isInputViewShown());
    }

    @Test
    public void theChosenLanguageHoldsOnTheNextField() {
        KeyboardHost host = new KeyboardHost(TEXT, EditorInfo.IME_ACTION_NONE);
        host.press(-15);
        // KEYCODE_CANCEL is -3, the hide key. English must hold through showing again and through
        // a restart, and a switch back to Pashto with -14 must also hold across a restart.
        host.press(Keyboard.KEYCODE_CANCEL);
        host.show();
        assertEquals(host.service.englishKeyboard, host.service.keyboardView.getKeyboard());
        host.restart(TEXT, EditorInfo.IME_ACTION_NONE);
        assertEquals(host.service.englishKeyboard, host.service.keyboardView.getKeyboard());
        host.press(-14);
        host.restart(TEXT, EditorInfo.IME_ACTION_NONE);
        assertEquals(host.service.urduKeyboard, host.service.keyboardView.getKeyboard());
    }

    @Test
    public void longPressTypesTheHintedCharacterAndSwitchesPashtoPages() {
        KeyboardHost host = english();
        StringBuilder hints = new StringBuilder();
        List<Keyboard.Key> under = new ArrayList<>();
        // This Canvas records each text the view draws whose end point lies inside a key, in
        // drawing order. It keeps those texts as the long-press hints, along with the keys they
        // sit on.
        host.service.keyboardView.draw(new Canvas() {
            @Override
            public void drawText(String hint, float x, float y, Paint paint) { // right-aligned: it ends at x
                for (Keyboard.Key key : host.service.keyboardView.getKeyboard().getKeys()) {
                    if (key.x < x && x <= key.x + key.width && key.y < y && y < key.y + key.height) {
                        hints.append(hint);
                        under.add(key);
                    }
                }
            }
        });
        // Long-pressing those keys in the same order must type exactly the recorded hints, and the
        // layout is expected to have 25 such keys.
        under.forEach(key -> host.longPress(key.codes[0]));
        assertEquals(25, under.size());
        assertEquals(hints.toString(), host.text());
        host.press(-14);
        // On the Pashto layout, long-pressing -3 toggles between urduCapsKeyboard and
        // urduKeyboard.
        host.longPress(-3);
        assertEquals(host.service.urduCapsKeyboard, host.service.keyboardView.getKeyboard());
        host.longPress(-3);
        assertEquals(host.service.urduKeyboard, host.service.keyboardView.getKeyboard());
    }

    @Test
    public void editorKindsSetPredictionAndTheEnterKey() {
        // A new process starts with no shared AppPreferences; the keyboard's first start writes one.
        app.keyboard.suggest.AppPreferences.instance = null;
        // In a password field no composing word is kept, either for Pashto or after -15 switches
        // to English.
        KeyboardHost host = new KeyboardHost(TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, EditorInfo.IME_ACTION_NONE);
        host.press('ښ');
        host.press(-15);
        host.press('a');
        assertEquals(0, host.service.composingWord.length());
        assertEquals("ښa", host.text());
        // The same enter key object is checked after each restart, so its label and icon are
        // expected to be rewritten for the new field's action.
        Keyboard.Key enter = host.service.englishKeyboard.enterKey;
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND};
        String[] labels = {"Go", "Next", "Send"};
        for (int i = 0; i < actions.length; i++) {
            host.restart(TEXT, actions[i]);
            assertEquals(labels[i], enter.label.toString());
            assertEquals(null, enter.icon);
        }
        // For search the key shows an icon and no label, and with no action it shows the next
        // icon.
        host.restart(TEXT, EditorInfo.IME_ACTION_SEARCH);
        assertEquals(null, enter.label);
        assertEquals(R.drawable.sym_keyboard_search_holo_dark, shadowOf(enter.icon).getCreatedFromResId());
        host.restart(TEXT, EditorInfo.IME_ACTION_NONE);
        assertEquals(R.mipmap.next, shadowOf(enter.icon).getCreatedFromResId());
    }

    @Test
    public void stripButtonsAndTheThemeKeyOpenTheirScreens() {
        KeyboardHost host = new KeyboardHost(TEXT, EditorInfo.IME_ACTION_NONE);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity takes the started intents in order, one per check. The
        // imageViewtheme button is expected to open UrduPreferenceActivity, and settingImageView
        // is expected to open MyThemesActivity.
        host.service.getWindow().findViewById(R.id.imageViewtheme).performClick();
        assertEquals(UrduPreferenceActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        host.service.getWindow().findViewById(R.id.settingImageView).performClick();
        assertEquals(MyThemesActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // -15 then -200 reach the English symbols layout, where -17 is expected to open
        // MyThemesActivity.
        host.press(-15);
        host.press(-200);
        host.press(-17);
        assertEquals(MyThemesActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    /** Hands a hardware key press to the keyboard as the system does; true when it took it. */
    static boolean hardwareKey(KeyboardHost host, KeyEvent down) {
        boolean[] handled = new boolean[1];
        // Only the down event's handled flag is returned; the up event completes the press, and
        // its result is ignored.
        host.session.dispatchKeyEvent(0, down, (seq, taken) -> handled[0] = taken);
        host.session.dispatchKeyEvent(0, KeyEvent.changeAction(down, KeyEvent.ACTION_UP), (seq, taken) -> { });
        KeyboardHost.idle();
        return handled[0];
    }

    @Test
    public void hardwareKeys() {
        KeyboardHost host = english();
        // Alt with space is expected to be taken and to type 'android'.
        assertTrue(hardwareKey(host, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE, 0, KeyEvent.META_ALT_ON)));
        assertEquals("android", host.text());
        assertTrue(hardwareKey(host, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T)));
        assertTrue(hardwareKey(host, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H)));
        assertEquals("th", host.service.composingWord.toString());
        assertTrue(hardwareKey(host, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("t", host.service.composingWord.toString());
        // Enter is expected to be refused, so this returns false.
        assertFalse(hardwareKey(host, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
    }

    @Test
    @Config(qualifiers = "land")
    public void editorCompletionsFillTheStripInFullscreenAndATapCommitsOne() {
        int autoComplete = TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
        KeyboardHost host = new KeyboardHost(autoComplete, EditorInfo.IME_ACTION_NONE);
        host.restart(autoComplete, EditorInfo.IME_ACTION_NONE);
        CompletionInfo[] completions = {new CompletionInfo(1, 0, "alpha"), new CompletionInfo(2, 1, "beta")};
        host.session.displayCompletions(completions);
        assertEquals(Arrays.asList("alpha", "beta"), host.service.candidateView.getSuggestions());
        tapSuggestion(host, 1);
        // The tap must go back to the editor through commitCompletion, which the host's connection
        // records.
        assertEquals(completions[1], host.committedCompletion);
    }

    @Test
    public void aMovedCursorDropsTheComposingWord() {
        KeyboardHost host = english();
        type(host, "th");
        // The arguments give an old selection of 2..2, a new selection of 0..0 and a composing
        // span of 0..2. Moving the cursor away from the end of the composing word is expected to
        // drop the word and clear the suggestions while keeping the typed text.
        host.session.updateSelection(2, 2, 0, 0, 0, 2);
        assertEquals(0, host.service.composingWord.length());
        assertTrue(host.service.candidateView.getSuggestions().isEmpty());
        assertEquals("th", host.text());
    }
}

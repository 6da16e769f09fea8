/*
 * Runs an Android input method that shows one of several themed key layouts, turns key taps and
 * hardware keys into text on the current input connection, and suggests words from a prefix tree
 * read from a raw dictionary resource. onInitializeInterface builds the layouts, onStartInput
 * picks a layout, prediction flags and an enter-key label from the field's input type, and
 * onStartInputView rebuilds the view and applies that layout. Taps go through onKey, which routes
 * separators, delete, layout-switch codes and ordinary characters. While prediction is on,
 * handleTypedCharacter grows composingWord, and updateSuggestions, commitComposingWord and
 * refreshCandidates keep the candidate strip in step with it. Preference-backed flags are read
 * when the view is built and re-read on every preference change.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.keyboard.suggest.AppPreferences;
import app.keyboard.suggest.CandidateView;
import app.keyboard.suggest.CustomKeyboard;
import app.keyboard.suggest.DictionaryLoader;
import app.keyboard.suggest.Trie;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import app.emojicon.EmojiconGridView;
import app.emojicon.EmojiconsPopup;
import app.emojicon.KeyboardLayoutListener;
import app.emojicon.data.Emojicon;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Acts as both the key listener for the keyboard view and the listener for preference changes, so
 * taps and settings edits both arrive on this one instance.
 */
public class InaiMainKeybardKy extends InputMethodService implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Static, so it is shared by every instance of the service; onCreate appends thirteen words to
     * it each time it runs.
     */
    public static final List<String> commonWords =  new ArrayList<>();
    public InaiLatinKeyboardView_plugin keyboardView;
    /**
     * Set in onStartInput only for auto-complete fields, from isFullscreenMode(). While it is
     * true, onDisplayCompletions shows the editor's completions and refreshCandidates leaves the
     * strip alone.
     */
    public boolean fullscreenMode;
    public EmojiconsPopup previewPopup;
    public boolean keyPreviewEnabled;
    public boolean soundEnabled;
    public boolean vibrateEnabled;
    /**
     * When true, letters and digits build composingWord instead of being committed at once, and
     * onKeyDown and onKeyUp track hardware meta keys.
     */
    public boolean predictionEnabled;
    // Set by onStartInput: false in fields that keep prediction off whatever the preference.
    public boolean predictionAllowed;
    /**
     * Decides what a non-word character commits: the first suggestion when true, the typed word as
     * it stands when false.
     */
    public boolean autoCompleteEnabled;
    public ConstraintLayout inputLayout;
    /**
     * Holds the latest editor completions from onDisplayCompletions; onStartInput resets it to
     * null for each new field.
     */
    public CompletionInfo[] completions;
    /**
     * Set from the cursor caps mode by updateShiftState, set true by key -11, and cleared by
     * switchToEnglish and by shift on englishKeyboard. While it is false, an A–Z code reaching
     * onKey switches to englishKeyboard first.
     */
    public boolean shiftActive;
    /**
     * Packed meta-key state for MetaKeyKeyListener. Hardware key down and up events update it, and
     * onStartInput clears it unless the input is restarting.
     */
    public long metaState;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences themePrefs;
    public SharedPreferences picturePrefs;
    /**
     * 0 selects urduKeyboard; any other value selects englishKeyboard in onCreateInputView and
     * onStartInput.
     */
    public int inputLanguage = 0;
    /**
     * Chooses the inflated layout in onCreateInputView; loadThemePref overwrites it from the
     * "theme" int in the default preferences.
     */
    public int theme = 0;
    public Vibrator vibrator;
    /**
     * Screen width at the last keyboard build; onInitializeInterface skips the rebuild while
     * getMaxWidth() still equals it.
     */
    public int lastMaxWidth;
    public CandidateView candidateView;
    public CustomKeyboard emojiKeyboard;
    public CustomKeyboard ascendingKeyboard;
    public DictionaryLoader dictionary;
    /**
     * onKey tests each tapped code for membership here with String.contains after casting it to a
     * char.
     */
    public String wordSeparators;
    /**
     * A separator that also appears here is typed like an ordinary character rather than ending
     * the word.
     */
    public String specialSeparators;
    /**
     * The word being typed, shown in the editor as composing text. It is emptied on commit, on
     * field start and finish, and when the selection moves away from it.
     */
    public StringBuilder composingWord = new StringBuilder();
    /**
     * commitComposingWord compares this with "ADD_SPACE"; on a match a space follows the committed
     * suggestion and the field is set back to empty.
     */
    public String pendingAction = "";

    /**
     * The layout chosen by onStartInput or by keys -14 and -15, which onStartInputView applies to
     * the rebuilt view; onFinishInput resets it to urduKeyboard.
     */
    public CustomKeyboard currentKeyboard;
    public CustomKeyboard urduKeyboard;
    public CustomKeyboard urduCapsKeyboard;
    public CustomKeyboard symbolsKeyboard;
    public CustomKeyboard symbols2Keyboard;
    public CustomKeyboard urduSymbolsKeyboard;
    public CustomKeyboard englishSymbolsKeyboard;
    public CustomKeyboard englishSymbols2Keyboard;
    public CustomKeyboard englishKeyboard;
    public CustomKeyboard englishCapsKeyboard;
    public CustomKeyboard englishShiftKeyboard;
    public CustomKeyboard smileyKeyboard;

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        // The framework requires super.onCreate before the service uses its context for inflating
        // views or reading preferences.
        super.onCreate();

        inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_2, null, false);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        themePrefs = getSharedPreferences("My_Prefs", MODE_PRIVATE);
        // loadThemePref two lines below replaces this value with the "theme" int from the default
        // preferences, whose default is 0.
        theme = themePrefs.getInt("theme", R.drawable.theme1);
        // Read once at creation; keys -14 and -15 later write the new choice back under the same
        // key.
        inputLanguage = prefs.getInt("INPUT_LANGUAGE",0);
        loadThemePref();
        picturePrefs = getSharedPreferences("My_Prefs", MODE_PRIVATE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Both separator sets come from string resources, so changing which characters end a word
        // needs no code change.
        wordSeparators = getResources().getString(R.string.word_separators);
        specialSeparators = getResources().getString(R.string.special_separators);
        // The dictionary is opened and parsed only when no shared instance exists; later service
        // creations reuse it.
        if (DictionaryLoader.instance == null) {
            InputStream input_stream = getResources().openRawResource(R.raw.dict);
            DictionaryLoader.instance = new DictionaryLoader(input_stream);
        }
        // Points at the shared dictionary, so every instance walks the same trie in
        // updateSuggestions.
        dictionary = DictionaryLoader.instance;
        // Appended on each creation without clearing, so the list grows by these thirteen words
        // every time onCreate runs.
        commonWords.add("the");
        commonWords.add("of");
        commonWords.add("and");
        commonWords.add("to");
        commonWords.add("in");
        commonWords.add("for");
        commonWords.add("is");
        commonWords.add("on");
        commonWords.add("that");
        commonWords.add("by");
        commonWords.add("with");
        commonWords.add("this");
        commonWords.add("i");
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateInputView() {
        loadThemePref();
        inputLayout = null;
        // Each handled theme value inflates its own layout, for example theme 0 uses keypadd_2 and
        // theme 1 uses keypadd_1; every branch finds the key view under mainInput.
        if (theme == 0) {
            inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_2, null, false);
            keyboardView = inputLayout.findViewById(R.id.mainInput);
        } else if (theme == 1) {
            inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_1, null, false);
            keyboardView = inputLayout.findViewById(R.id.mainInput);
        } else if (theme == 2) {
            inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_3, null, false);
            keyboardView = inputLayout.findViewById(R.id.mainInput);
        } else if (theme == 3) {
            inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_4, null, false);
            keyboardView = inputLayout.findViewById(R.id.mainInput);
        }  else if (theme == 5) {
            inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_5, null, false);
            keyboardView = inputLayout.findViewById(R.id.mainInput);
        }  else if (theme == 6) {
            inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_6, null, false);
            keyboardView = inputLayout.findViewById(R.id.mainInput);
        }  else if (theme == 7) {
            inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_7, null, false);
            keyboardView = inputLayout.findViewById(R.id.mainInput);
        }  else if (theme == 8) {
            inputLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keypadd_8, null, false);
            keyboardView = inputLayout.findViewById(R.id.mainInput);
        }


        // Taps on the new view must reach onKey, onPress and onRelease of this service.
        keyboardView.setOnKeyboardActionListener(this);
        // Preferences are re-read here because a settings screen may have changed them while no
        // view existed.
        loadSoundVibratePrefs(prefs);
        loadKeyPreviewPref();
        loadAutoCompletePref();

        // Gives the view an initial layout; onStartInputView replaces it with currentKeyboard
        // right after this method returns.
        if(inputLanguage==0){
            keyboardView.setKeyboard(urduKeyboard);
        }
        else {
            keyboardView.setKeyboard(englishKeyboard);
        }

        // A new candidate strip is built with each input view, replacing the one from the previous
        // view.
        setCandidatesView(onCreateCandidatesView());
        // The built-in preview starts off; onPress switches it on per key when keyPreviewEnabled
        // allows.
        keyboardView.setPreviewEnabled(false);
        // The emoji popup is anchored to this view, so it must be rebuilt along with the view.
        previewPopup = new EmojiconsPopup(keyboardView, InaiMainKeybardKy.this);

        previewPopup.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(previewPopup));

        previewPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Making the popup as tall as the current layout lets it cover the keys exactly when
        // shown.
        previewPopup.setHeight(keyboardView.getKeyboard().getHeight());
        return inputLayout;
    }


    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        if (wordSeparators.contains(String.valueOf((char) primaryCode))) {
            if (specialSeparators.contains(String.valueOf((char) primaryCode))) {
                handleTypedCharacter(primaryCode);
            } else {
                // Any pending word is committed before the separator so the separator lands after
                // it; index 0 picks the first suggestion.
                commitComposingWord(getCurrentInputConnection(), 0);
                // Enter and digits go out as key events; for example '7' gives n = 7 and keyCode
                // KEYCODE_0 + 7, which is KEYCODE_7. Other separators are committed as text.
                if (primaryCode == '\n') {

                    sendKeyPress(KeyEvent.KEYCODE_ENTER);
                } else if (primaryCode >= '0' && primaryCode <= '9') {
                    int n = primaryCode - '0';
                    int keyCode = KeyEvent.KEYCODE_0 + n;
                    sendKeyPress(keyCode);
                } else {
                    getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
                }
                // Caps mode is checked again after a separator, for instance so a sentence end can
                // shift the English layout.
                updateShiftState(getCurrentInputEditorInfo());
            }
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // after the backspace key is pressed, there are three situations:

            // 1、Delete a char before the composing word
            // 2、Delete a char in the composing word
            // 3、Delete the last char in the composing word

            // the length of the composing word before the backspace key is pressed
            int lengthComposingWord = composingWord.length();

            // For example "abc" becomes "ab", and updateSuggestions rewrites the composing text
            // and the list for the shorter prefix.
            if (lengthComposingWord > 1) { // delete a char in the composing word
                composingWord.delete(lengthComposingWord - 1, lengthComposingWord);
                updateSuggestions();
            } else if (lengthComposingWord > 0) { // delete the last char in the composing word
                composingWord.setLength(0);
                // Committing empty text replaces the one-character composing region with nothing,
                // which removes it from the editor.
                getCurrentInputConnection().commitText("", 0);
                refreshCandidates();
            } else { // delete a char before the composing word
                // With no composing word, a real delete key event lets the editor remove the
                // character before the cursor.
                sendKeyPress(KeyEvent.KEYCODE_DEL);
            }

            updateShiftState(getCurrentInputEditorInfo());
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // Shift moves englishKeyboard to englishCapsKeyboard and cycles englishSymbols,
            // englishSymbols2, smiley and back to englishSymbols; any other layout stays as it is.
            if (keyboardView != null) {
                CustomKeyboard current_keyboard = (CustomKeyboard) keyboardView.getKeyboard();

                if (current_keyboard == englishKeyboard) {
                    keyboardView.setKeyboard(englishCapsKeyboard);
                    // Clearing the flag makes the next A–Z tap in onKey switch back to
                    // englishKeyboard, so the caps layout lasts for one letter.
                    shiftActive = false;
                } else if (current_keyboard == englishSymbolsKeyboard) {
                    keyboardView.setKeyboard(englishSymbols2Keyboard);
                } else if (current_keyboard == englishSymbols2Keyboard) {
                    keyboardView.setKeyboard(smileyKeyboard);
                } else if (current_keyboard == smileyKeyboard) {
                    keyboardView.setKeyboard(englishSymbolsKeyboard);
                } else if (current_keyboard == emojiKeyboard) {
                    keyboardView.setKeyboard(emojiKeyboard);
                } else if (current_keyboard == ascendingKeyboard) {
                    keyboardView.setKeyboard(ascendingKeyboard);
                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            // The word is committed before hiding so typed text is not lost when the keyboard
            // closes.
            commitComposingWord(getCurrentInputConnection(), 0);
            requestHideSelf(0);
            keyboardView.closing();
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            if (keyboardView != null) {
                CustomKeyboard current_keyboard = (CustomKeyboard) keyboardView.getKeyboard();
                CustomKeyboard nextKeyboard;

                // Any of the three Urdu symbol layouts returns to urduKeyboard; every other layout
                // moves to symbolsKeyboard, reset to unshifted.
                if (current_keyboard == symbolsKeyboard || current_keyboard == symbols2Keyboard || current_keyboard == urduSymbolsKeyboard) {
                    nextKeyboard = urduKeyboard;
                } else {
                    nextKeyboard = symbolsKeyboard;
                    symbolsKeyboard.setShifted(false);
                }
                keyboardView.setKeyboard(nextKeyboard);
            }
        } else if (primaryCode == -11) {
            keyboardView.setKeyboard(englishShiftKeyboard);
            // Setting the flag keeps capital letters from this layout from triggering
            // switchToEnglish in the fallback branch.
            shiftActive = true;
        } else if (primaryCode == -100) {
            if (keyboardView != null) {
                CustomKeyboard current_keyboard = (CustomKeyboard) keyboardView.getKeyboard();

                // Key -100 toggles urduKeyboard and urduCapsKeyboard, steps symbols to symbols2 to
                // urduSymbols, sends smiley to symbols and ascending to urduCapsKeyboard; other
                // layouts stay.
                if (current_keyboard == urduKeyboard) {
                    keyboardView.setKeyboard(urduCapsKeyboard);
                } else if (current_keyboard == urduCapsKeyboard) {
                    keyboardView.setKeyboard(urduKeyboard);
                } else if (current_keyboard == symbolsKeyboard) {
                    keyboardView.setKeyboard(symbols2Keyboard);

                } else if (current_keyboard == symbols2Keyboard) {
                    keyboardView.setKeyboard(urduSymbolsKeyboard);
                } else if (current_keyboard == smileyKeyboard) {
                    keyboardView.setKeyboard(symbolsKeyboard);
                } else if (current_keyboard == emojiKeyboard) {
                    keyboardView.setKeyboard(emojiKeyboard);
                } else if (current_keyboard == ascendingKeyboard) {
                    keyboardView.setKeyboard(urduCapsKeyboard);
                }

            }
        } else if (primaryCode == -200) {
            if (keyboardView != null) {
                keyboardView.setKeyboard(englishSymbolsKeyboard);
            }
        } else if (primaryCode == -800) {
            if (keyboardView != null) {
                keyboardView.setKeyboard(urduSymbolsKeyboard);
            }
        } else if (primaryCode == -300) {
            if (keyboardView != null) {
                keyboardView.setKeyboard(emojiKeyboard);
            }
        } else if (primaryCode == -402) {
            if (keyboardView != null) {
                keyboardView.getKeyboard();
                keyboardView.setKeyboard(ascendingKeyboard);
            }
        } else if (primaryCode == -301) {
            if (keyboardView != null) {
                keyboardView.getKeyboard();
                keyboardView.setKeyboard(ascendingKeyboard);
            }
        } else if (primaryCode == -999) {
            // Codes -999 and -321 both open the emoji popup.
            showPopupWindow();
        } else if (primaryCode == -16) {
            // no action for this key

        } else if (primaryCode == -17) {
            Intent intent = new Intent(this, MyThemesActivity.class);
            // A service is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (primaryCode == -321) {
            showPopupWindow();
        } else if (primaryCode == -111) {
            keyboardView.setKeyboard(symbolsKeyboard);
        } else if (primaryCode == -112) {
            keyboardView.setKeyboard(symbols2Keyboard);
        } else if (primaryCode == -115) {
            keyboardView.setKeyboard(urduKeyboard);
        } else if (primaryCode == -113) {
            keyboardView.setKeyboard(englishSymbolsKeyboard);
        } else if (primaryCode == -12) {
            switchToEnglish();
        } else if (primaryCode == -14) {
            if (keyboardView != null) {
                keyboardView.setKeyboard(urduKeyboard);
                // The choice is stored synchronously under INPUT_LANGUAGE (0 for Urdu, 1 for
                // English), which onCreate reads, and kept in inputLanguage for the next field and
                // in currentKeyboard for the next show in this one.
                // The write also triggers onSharedPreferenceChanged through the registered listener.
                inputLanguage = 0;
                currentKeyboard = urduKeyboard;
                prefsEditor = prefs.edit();
                prefsEditor.putInt("INPUT_LANGUAGE",0);
                prefsEditor.commit();
            }
        } else if (primaryCode == -15) {
            if (keyboardView != null) {
                keyboardView.setKeyboard(englishKeyboard);
                // Mirrors key -14, storing 1 with englishKeyboard instead.
                inputLanguage = 1;
                currentKeyboard = englishKeyboard;
                prefsEditor = prefs.edit();
                prefsEditor.putInt("INPUT_LANGUAGE",1);
                prefsEditor.commit();
            }
        } else {
            // For example 'Q' tapped on englishCapsKeyboard after shift, with shiftActive false,
            // switches back to englishKeyboard before the letter is handled.
            if (primaryCode >= 'A' && primaryCode <= 'Z' && !shiftActive) {
                switchToEnglish();
            }
            handleTypedCharacter(primaryCode);

        }
    }

    public final void playClickSound() {
        // The click plays at half volume through the system sound-effect channel.
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audio.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
    }

    public final void showPopupWindow() {
        // The popup sits at the bottom of the keyboard view, and its listeners are set again on
        // every show.
        previewPopup.showAtLocation(previewPopup.anchorView, Gravity.BOTTOM, 0,0 );
        previewPopup.emojiconClickedListener = new EmojiconGridView.OnEmojiconClickedListener() {

            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (emojicon == null) {
                    return;
                }
                // Any pending word is committed ahead of the emoji as plain text, then the word
                // and the strip are cleared.
                getCurrentInputConnection().commitText(composingWord + emojicon.emoji, 1);
                composingWord.setLength(0);
                refreshCandidates();

            }
        };
        // Backspace inside the popup runs the same delete path as the keyboard's delete key.
        previewPopup.backspaceListener = new BackspaceHandler();
        previewPopup.sizeChangedListener = new EmojiconsPopup.OnSizeChangedListener() {
        };
    }


    /**
     * The emoji popup's backspace: deletes as the keyboard's delete key does.
     */
    public class BackspaceHandler implements EmojiconsPopup.OnBackspaceListener {
        public void deleteText() {
            onKey(Keyboard.KEYCODE_DELETE, null);
        }
    }

    @Override
    public void onText(CharSequence text) {
        // With no connected editor there is nothing to write to, so the method returns at once.
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        // The batch groups the word commit and the text commit so the editor updates once for
        // both.
        ic.beginBatchEdit();
        commitComposingWord(ic, 0);
        ic.commitText(text, 0);
        ic.endBatchEdit();

        updateShiftState(getCurrentInputEditorInfo());
    }

    /**
     * Rewrites the composing text, then walks the trie one lowercased character at a time. For
     * example "Th" walks 't' then 'h', and collectWords gathers the words below that node; a
     * missing child stops the walk with an empty list.
     */
    public final void updateSuggestions() {
        getCurrentInputConnection().setComposingText(composingWord, 1);

        // get suggestions from dictionary by walking the trie along the typed prefix
        Trie node = dictionary.trie;
        Collection<String> words = null;
        for (char c : composingWord.toString().toLowerCase().toCharArray()) {
            if (!node.children.containsKey(c)) {
                words = Collections.emptyList();
                break;
            }
            node = node.children.get(c);
        }
        if (words == null) {
            words = node.collectWords();
        }
        // This cast relies on collectWords returning a List. The empty list above is never written to,
        // because the loop below does not run for it.
        List<String> pList = (List<String>) words;

        // match case of suggestions to the word currently being typed
        for (int i = 0; i < pList.size(); i++) {
            // Typed capitals are copied onto the matching positions, and later characters are kept
            // as they are; for example "Th" with "there" gives "There".
            String wo = composingWord.toString();
            String sug = pList.get(i);
            StringBuilder builder = new StringBuilder(sug);
            for (int j = 0; j < sug.length() && j < wo.length(); j++) {
                if (Character.isUpperCase(wo.charAt(j))) {
                    builder.setCharAt(j,
                            Character.toUpperCase(builder.charAt(j)));
                }
            }
            pList.set(i, builder.toString());
        }

        // Passing true for typedWordValid marks the first suggestion as recommended in the strip.
        showCandidates(pList, null, true, true);
    }

    public final void commitCodePoint(int codePoint) {
        InputConnection ic = getCurrentInputConnection();
        // Character.toChars returns two chars for code points above the basic plane, for example
        // 0x10000, so such characters are committed whole.
        ic.commitText(String.valueOf(Character.toChars(codePoint)), 1);
    }

    /**
     * The second argument is used as the index of the suggestion to commit. For example, index 0
     * with suggestions "The" and "There" commits "The". With no strip, or too few suggestions, the
     * typed word itself is committed; an empty word does nothing.
     */
    public final void commitComposingWord(InputConnection ic, int newCursorPosition) {
        if (composingWord.length() > 0) {
            List<String> suggestions = candidateView != null ? candidateView.getSuggestions() : null;
            CharSequence text;
            if (suggestions != null && suggestions.size() > newCursorPosition) {
                text = suggestions.get(newCursorPosition);
                if (pendingAction == "ADD_SPACE") {
                    ic.commitText(text + " ", 1);
                    pendingAction = "";
                } else {
                    ic.commitText(text, 1);
                }

            } else {
                // If there are no saved suggestions for some reason, then just
                // commit the composing word
                text = composingWord;
                ic.commitText(text, 1);
            }
            // After the commit, the word is emptied and the strip refreshed so later typing starts
            // a new word.
            composingWord.setLength(0);
            refreshCandidates();
        }
    }

    public final void switchToEnglish() {
        keyboardView.setKeyboard(englishKeyboard);
        // The flag is cleared so later capital letters switch back to this layout in onKey.
        shiftActive = false;
    }

    /**
     * Acts only while englishKeyboard is showing. The editor's caps mode for the field's input
     * type sets shift: a nonzero result, for example at a sentence start in a field asking for
     * sentence caps, turns shift on.
     */
    public final void updateShiftState(EditorInfo ei) {
        if (ei != null && keyboardView != null && englishKeyboard == keyboardView.getKeyboard()) {
            int caps = 0;
            EditorInfo ei_temp = getCurrentInputEditorInfo();
            // TYPE_NULL fields are not queried, so caps stays 0 and shift goes off.
            if (ei_temp != null && ei_temp.inputType != InputType.TYPE_NULL) {
                caps = getCurrentInputConnection().getCursorCapsMode(ei.inputType);
            }
            shiftActive = (caps != 0);
            keyboardView.setShifted(shiftActive);
        }
    }

    /**
     * Turns a hardware key into a character using the tracked meta state, then sends it through
     * onKey. Returns true only when a character was produced and an editor is connected, which
     * tells onKeyDown the event is handled.
     */
    public final boolean processKeyEvent(int keyCode, KeyEvent event) {
        int c;
        metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);
        c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
        // The meta state is adjusted after each key so one-shot modifiers end after the key they
        // changed.
        metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);

        InputConnection ic = getCurrentInputConnection();
        if (c != 0 && null != ic) {
            // A dead key sets the COMBINING_ACCENT bit; masking it off leaves the accent character
            // alone.
            if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
            }

            // If the last composed character and this one form a dead-key pair per getDeadChar,
            // the pair is replaced by the single composed character.
            if (composingWord.length() > 0) {
                char accent = composingWord.charAt(composingWord.length() - 1);
                int composed = KeyEvent.getDeadChar(accent, c);

                if (composed != 0) {
                    c = composed;
                    composingWord.setLength(composingWord.length() - 1);
                }
            }
            onKey(c, null);

            return true;
        }
        return false;
    }

    public final void sendKeyPress(int keyCode) {
        // A down and an up event are both sent so the editor sees a complete key press.
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    public final void loadAutoCompletePref() {
        // Defaults to false, so without the preference a separator commits the typed word
        // unchanged.
        autoCompleteEnabled = prefs.getBoolean("prefAutoComplate", false);
    }

    public final void loadPredictionPref() {
        // predictionAllowed gates the preference, so a settings change cannot turn prediction on
        // in a field where onStartInput turned it off.
        predictionEnabled = predictionAllowed && prefs.getBoolean("prefPrediction", true);
    }

    /**
     * Vibration reads the preferences passed in, sound reads the prefs field; both default to
     * true.
     */
    public final void loadSoundVibratePrefs(SharedPreferences prefs) {
        vibrateEnabled = prefs.getBoolean("prefVibrate", true);
        soundEnabled = this.prefs.getBoolean("prefSound", true);
    }

    public final void loadKeyPreviewPref() {
        keyPreviewEnabled = prefs.getBoolean("prefKeyPreview", true);
    }

    public final void loadThemePref() {
        try {
            // Defaults to 0, which onCreateInputView maps to keypadd_2.
            theme = prefs.getInt("theme", 0);
        }
        catch (OutOfMemoryError e){

        }
    }

    /**
     * Gives feedback, applies shift, then either builds the composing word or commits the
     * character. For example, with prediction on 'a' is appended and suggestions are redone, while
     * ',' first commits the word, as a suggestion or as typed per autoCompleteEnabled, and then
     * commits ','.
     */
    public final void handleTypedCharacter(int codePoint) {
        if (vibrateEnabled) {
            vibrateKey();
        }
        if (soundEnabled) {
            playClickSound();
        }

        if (isInputViewShown() && keyboardView.isShifted()) {
            // Shift is only applied while the view is on screen, so characters from hardware keys
            // with the view hidden keep their case.
            codePoint = Character.toUpperCase(codePoint);
        }
        if (predictionEnabled) {
            boolean wordCharacter = Character.isLetter(codePoint)
                    || Character.isDigit(codePoint);
            if (wordCharacter) {
                composingWord.append((char) codePoint);
                updateSuggestions();
            } else {
                if (autoCompleteEnabled) {
                    commitComposingWord(getCurrentInputConnection(), 0);
                } else {
                    getCurrentInputConnection().commitText(composingWord, 1);
                    composingWord.setLength(0);
                    refreshCandidates();
                }
                commitCodePoint(codePoint);

            }
        } else {
            commitCodePoint(codePoint);
        }

        // Caps mode is checked again after each character, as it is after separators and deletes.
        updateShiftState(getCurrentInputEditorInfo());
    }

    @Override
    public void onInitializeInterface() {
        if (urduKeyboard != null) {
            // Configuration changes can happen after the keyboard gets recreated,
            // so we need to be able to re-build the keyboards if the available
            // space has changed.
            int displayWidth = getMaxWidth();
            if (displayWidth == lastMaxWidth) return;
            lastMaxWidth = displayWidth;
        }
        urduKeyboard = new CustomKeyboard(this, R.xml.bc_keypad_ur);
        urduCapsKeyboard = new CustomKeyboard(this, R.xml.bc_keypad_ur_c);
        symbolsKeyboard = new CustomKeyboard(this, R.xml.bc_symbols_ur);
        symbols2Keyboard = new CustomKeyboard(this, R.xml.bc_symbols_ur2);
        urduSymbolsKeyboard = new CustomKeyboard(this, R.xml.bc_urdu_symbols);
        englishSymbolsKeyboard = new CustomKeyboard(this, R.xml.bc_symbols_eng);
        englishSymbols2Keyboard = new CustomKeyboard(this, R.xml.bc_symbols_eng2);
        englishKeyboard = new CustomKeyboard(this, R.xml.bc_keypad_eng);
        englishCapsKeyboard = new CustomKeyboard(this, R.xml.bc_keypad_eng_c);
        englishShiftKeyboard = new CustomKeyboard(this, R.xml.bc_keypad_eng_shift);
        smileyKeyboard = new CustomKeyboard(this, R.xml.smily_iconkeyboard);
        emojiKeyboard = new CustomKeyboard(this, R.xml.bc_keypad_emoji);
        ascendingKeyboard = new CustomKeyboard(this, R.xml.bc_assending_order);


        // The layouts are built before super runs, so they exist by the time the framework goes on
        // to create the input view.
        super.onInitializeInterface();
    }

    @Override
    public View onCreateCandidatesView() {
        LayoutInflater li = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myLayout = li.inflate(R.layout.adi_mylayout_plugin, null);
        LinearLayout mainll = myLayout.findViewById(R.id.mainIu);

        LinearLayout candidatell = myLayout.findViewById(R.id.maincandidateView);
        ImageView themesButton = myLayout.findViewById(R.id.settingImageView);
        LinearLayout settingsButton = myLayout.findViewById(R.id.imageViewtheme);
        // The view found under imageViewtheme opens UrduPreferenceActivity; the one under
        // settingImageView, wired next, opens MyThemesActivity.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InaiMainKeybardKy.this, UrduPreferenceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        themesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InaiMainKeybardKy.this, MyThemesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The view gets a reference to this service each time the strip is rebuilt.
        candidateView = new CandidateView(this);
        candidateView.setService(this);
        setCandidatesViewShown(true);
        // Since Android 14 the candidate area takes the strip's visibility only when the extract
        // frame's visibility is refreshed, which these two calls do.
        setExtractViewShown(false);
        setExtractViewShown(true);
        // The strip fills the width and sizes its height to its content.
        candidateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        candidatell.addView(candidateView);


        return mainll;
    }

    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        if (fullscreenMode) {
            this.completions = completions;
            if (completions == null) {
                showCandidates(null, null, false, false);
                return;
            }

            List<String> stringList = new ArrayList<>();
            for (CompletionInfo ci : completions) {
                if (ci != null) stringList.add(ci.getText().toString());
            }
            showCandidates(stringList, null, true, true);

        }
    }

    /**
     * Replaces the strip's list and redraws it from the start. The strip is shown when there are
     * candidates or the extract view is up, and is not hidden here otherwise.
     */
    public void showCandidates(List<String> candidates,
                               String[][] wordChoices,
                               boolean completions,
                               boolean typedWordValid) {

        System.out.println("completions>> " + candidates);
        System.out.println("wordChoices>> " + null);
        System.out.println("completions>> " + completions);
        System.out.println("typedWordValid>> " + typedWordValid);
        if ((candidates != null && candidates.size() > 0) || isExtractViewShown()) {

            setCandidatesViewShown(true);
        }
        if (candidateView != null) {

            System.out.println("Candidate View Called>>");
            candidateView.clear();
            if (candidates != null) {
                // The list is copied, so later edits to pList in updateSuggestions do not reach
                // the strip.
                candidateView.suggestions = new ArrayList<>(candidates);
            }

            // firstIsRecommended comes from typedWordValid, and the scroll position goes back to
            // the first candidate.
            candidateView.firstIsRecommended = typedWordValid;
            candidateView.scrollTo(0, 0);
            candidateView.scrollTarget = 0;
            candidateView.drawSuggestions(null);
            candidateView.invalidate();
            candidateView.requestLayout();
        }
    }

    /**
     * Outside fullscreen mode, shows the composing word alone as the only candidate, or an empty
     * strip when there is none. In fullscreen mode the editor's completions are left in place.
     */
    public final void refreshCandidates() {
        if (!fullscreenMode) {
            if (composingWord.length() > 0) {
                ArrayList<String> list = new ArrayList<>();
                list.add(composingWord.toString());
                showCandidates(list, null, true, true);
            } else {
                showCandidates(null, null, false, false);
            }
        }
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        composingWord.setLength(0);
        refreshCandidates();
        setCandidatesViewShown(false);
        currentKeyboard = urduKeyboard;
        if (keyboardView != null) {
            keyboardView.closing();
        }
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        AppPreferences appPreferences = AppPreferences.instance;
        if (appPreferences == null) {
            appPreferences = new AppPreferences(InaiMainKeybardKy.this);
            AppPreferences.instance = appPreferences;
        }
        appPreferences.preferences.edit().putInt("easyboscount", theme).apply();
        loadThemePref();
        setInputView(onCreateInputView());
        // The rebuilt view shows the layout that onStartInput chose for this field.
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.closing();
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        composingWord.setLength(0);
        refreshCandidates();
        // Reset our state.  We want to do this even if restarting, because
        // the underlying state of the text editor could have changed in any way.
        if (!restarting) {
            metaState = 0;
        }

        predictionEnabled = false;
        predictionAllowed = false;
        fullscreenMode = false;
        completions = null;


        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
            case InputType.TYPE_CLASS_PHONE:
                currentKeyboard = englishSymbolsKeyboard;

                break;

            case InputType.TYPE_CLASS_TEXT:
                currentKeyboard = (inputLanguage == 0 )?urduKeyboard:englishKeyboard;
                predictionAllowed = true;
                loadPredictionPref();
                int variation = attribute.inputType & InputType.TYPE_MASK_VARIATION;
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    predictionEnabled = predictionAllowed = false;
                }
                if (variation == InputType.TYPE_TEXT_VARIATION_URI
                        || variation == InputType.TYPE_TEXT_VARIATION_FILTER
                        || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    predictionEnabled = predictionAllowed = false;
                }
                if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    predictionEnabled = predictionAllowed = false;
                    // Auto-complete fields leave suggestions to the editor, shown through
                    // onDisplayCompletions when fullscreen.
                    fullscreenMode = isFullscreenMode();
                }
                updateShiftState(attribute);
                break;
            default:
                currentKeyboard = (inputLanguage == 0 )?urduKeyboard:englishKeyboard;
                updateShiftState(attribute);
        }

        CustomKeyboard currentKeyboard_temp = currentKeyboard;

        Resources res = getResources();
        int options = attribute.imeOptions;

        // The enter key of the shared layout object is relabeled, so the change stays on that
        // layout until the next field start. The mask includes IME_FLAG_NO_ENTER_ACTION; for
        // example SEARCH alone gives the search icon, but SEARCH with that flag matches no case
        // and falls to the default icon.
        if (currentKeyboard_temp.enterKey != null) {
            switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                case EditorInfo.IME_ACTION_GO:
                    currentKeyboard_temp.enterKey.iconPreview = null;
                    currentKeyboard_temp.enterKey.icon = null;
                    currentKeyboard_temp.enterKey.label = res.getText(R.string.label_go_key);
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    currentKeyboard_temp.enterKey.iconPreview = null;
                    currentKeyboard_temp.enterKey.icon = null;
                    currentKeyboard_temp.enterKey.label = res.getText(R.string.label_next_key);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    currentKeyboard_temp.enterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_holo_dark);
                    currentKeyboard_temp.enterKey.label = null;
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    currentKeyboard_temp.enterKey.iconPreview = null;
                    currentKeyboard_temp.enterKey.icon = null;
                    currentKeyboard_temp.enterKey.label = res.getText(R.string.label_send_key);
                    break;
                default:
                    currentKeyboard_temp.enterKey.icon = res.getDrawable(R.mipmap.next);

                    currentKeyboard_temp.enterKey.label = null;
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // let the keyboard view dismiss its own pop-ups first
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;

            case KeyEvent.KEYCODE_ENTER:
                // the editor handles enter itself
                return false;

            case KeyEvent.KEYCODE_DEL:
                // delete from the composing word while there is one
                if (composingWord.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;

            default:
                // Alt+Space types the word "android"
                if (keyCode == KeyEvent.KEYCODE_SPACE
                        && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyPress(KeyEvent.KEYCODE_A);
                        sendKeyPress(KeyEvent.KEYCODE_N);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        sendKeyPress(KeyEvent.KEYCODE_R);
                        sendKeyPress(KeyEvent.KEYCODE_O);
                        sendKeyPress(KeyEvent.KEYCODE_I);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                // Only while prediction is on does the service turn hardware keys into characters
                // itself, so they join composingWord.
                if (predictionEnabled && processKeyEvent(keyCode, event)) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // let the keyboard view dismiss its own pop-ups first
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;

            case KeyEvent.KEYCODE_ENTER:
                // the editor handles enter itself
                return false;

            case KeyEvent.KEYCODE_DEL:
                // delete from the composing word while there is one
                if (composingWord.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;

            default:
                // Alt+Space types the word "android"
                if (keyCode == KeyEvent.KEYCODE_SPACE
                        && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyPress(KeyEvent.KEYCODE_A);
                        sendKeyPress(KeyEvent.KEYCODE_N);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        sendKeyPress(KeyEvent.KEYCODE_R);
                        sendKeyPress(KeyEvent.KEYCODE_O);
                        sendKeyPress(KeyEvent.KEYCODE_I);
                        sendKeyPress(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }
                if (predictionEnabled && processKeyEvent(keyCode, event)) {
                    return true;
                }
                break;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (predictionEnabled) {
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Commit the composing word before the configuration changes.
        InputConnection ic = getCurrentInputConnection();
        if (composingWord.length() > 0) {
            if (ic != null) {
                final CharSequence text = composingWord;
                ic.commitText(text, 1);
            }
        }
        super.onConfigurationChanged(newConfig);
        // The theme is reloaded so the next rebuilt view uses the current setting.
        loadThemePref();
    }

    @Override
    public void onPress(int primaryCode) {
        if (primaryCode != Keyboard.KEYCODE_SHIFT
                && primaryCode != Keyboard.KEYCODE_MODE_CHANGE
                && primaryCode != -11
                && primaryCode != -12
                && primaryCode != -14
                && primaryCode != -17
                && primaryCode != -15
                && primaryCode != 10
                && primaryCode != 32
                && primaryCode != -100
                && primaryCode != -200
                && primaryCode != -16
                ) {

            try {
                if (keyPreviewEnabled) {
                    keyboardView.setPreviewEnabled(true);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            keyboardView.setPreviewEnabled(false);
        }

    }


    @Override
    public void onRelease(int primaryCode) {
        // The preview goes off on every release, so onPress decides again for the next key.
        keyboardView.setPreviewEnabled(false);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs,
                                          String key) {
        loadSoundVibratePrefs(prefs);
        loadKeyPreviewPref();
        loadAutoCompletePref();
        loadPredictionPref();
        loadThemePref();
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    public final void vibrateKey() {
        // The argument is a duration in milliseconds, so each key gives a 15 ms pulse.
        vibrator.vibrate(15);
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd,
                                  int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                candidatesStart, candidatesEnd);

        // If the current selection in the text view changes, we should
        // clear whatever candidate text we have.
        if (composingWord.length() > 0 && (newSelStart != candidatesEnd
                        || newSelEnd != candidatesEnd)) {
            composingWord.setLength(0);
            refreshCandidates();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {

                ic.finishComposingText();
            }
        }
    }

    @Override
    public void onComputeInsets(InputMethodService.Insets outInsets) {
        super.onComputeInsets(outInsets);
        if (!isFullscreenMode()) {
            outInsets.contentTopInsets = outInsets.visibleTopInsets;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

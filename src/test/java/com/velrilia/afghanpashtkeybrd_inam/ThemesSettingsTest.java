/*
 * Tests that choices made in MyThemesActivity and UrduPreferenceActivity are saved in the default
 * SharedPreferences and picked up by the keyboard service that KeyboardHost runs. The helper cells
 * flattens the themes grid into views by position, where position 4 is an ad cell and not a theme.
 * The helper nextLook restarts the input field so the keyboard builds a new input view. It then
 * reads that view's background colour and the paint colour of its drawn labels.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemesSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void themesFromStripStoreTappedThemeForNextKeyboard() {
        // Theme 7 is stored before anything starts, so the grid must tick position 7 when it
        // opens.
        prefs.edit().putInt("theme", 7).commit();
        KeyboardHost host = keyboard();
        // The settings icon on the keyboard's strip starts MyThemesActivity, and the started
        // intent is used to build that screen.
        host.service.getWindow().getWindow().getDecorView().findViewById(R.id.settingImageView).performClick();
        MyThemesActivity themes = Robolectric.buildActivity(MyThemesActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        KeyboardHost.idle();
        List<Integer> rowSizes = new ArrayList<>();
        List<View> cells = cells(themes, rowSizes);
        // Five rows hold nine cells; the single-cell middle row is the ad at index 4.
        assertEquals(List.of(2, 2, 1, 2, 2), rowSizes);
        assertTrue(((ViewGroup) cells.get(4)).getChildAt(0) instanceof NativeAdView);
        assertEquals(List.of(7), ticked(cells));

        // Tapping cell 5 stores theme 5, clears customTheme and moves the tick. The next keyboard
        // then uses the kb5 background with white labels.
        cells.get(5).performClick();
        assertEquals(5, prefs.getInt("theme", -1));
        assertFalse(prefs.getBoolean("customTheme", true));
        assertEquals(List.of(5), ticked(cells));
        assertEquals(List.of(app.getColor(R.color.kb5_bg), 0xFFFFFFFF), nextLook(host));
    }

    @Test
    public void eachPositionIsTheThemeItPreviewsAndTheAdRowIsNone() {
        KeyboardHost host = keyboard();
        MyThemesActivity themes = Robolectric.buildActivity(MyThemesActivity.class).setup().get();
        // Arrays are indexed by grid position, with 0 at the ad's place. The colour sets do not
        // follow position order: position 0 uses kb2_bg and position 1 uses kb1_bg.
        int[] previews = {R.drawable.themeac_1, R.drawable.themeac_4, R.drawable.themeac_6, R.drawable.themeac_10, 0,
                R.drawable.themeac_13, R.drawable.themeac_16, R.drawable.themeac_21, R.drawable.themeac_22};
        int[] backgrounds = {R.color.kb2_bg, R.color.kb1_bg, R.color.kb3_bg, R.color.kb4_bg, 0,
                R.color.kb5_bg, R.color.kb6_bg, R.color.kb7_bg, R.color.kb8_bg};
        int g = 0xFF888888, w = 0xFFFFFFFF;
        int[] hints = {g, w, w, g, 0, w, g, w, w};
        List<View> cells = cells(themes, new ArrayList<>());
        for (int p = 0; p < cells.size(); p++) {
            int before = prefs.getInt("theme", -1);
            cells.get(p).performClick();
            // A theme cell stores its own position (cell 6 stores 6), while the ad cell leaves the
            // stored theme as it was.
            assertEquals(p == 4 ? before : p, prefs.getInt("theme", -1));
            if (p != 4) {
                ImageView preview = cells.get(p).findViewById(R.id.view_theme);
                assertEquals(previews[p], shadowOf(preview.getDrawable()).getCreatedFromResId());
                assertEquals(List.of(app.getColor(backgrounds[p]), hints[p]), nextLook(host));
            }
        }
    }

    @Test
    public void settingsFromHomeCardShowDefaultsAndKeyboardReadsChanges() {
        KeyboardHost host = keyboard();
        HmeActivity home = Robolectric.buildActivity(HmeActivity.class).setup().get();
        KeyboardHost.idle();
        home.findViewById(R.id.keyboardSetting).performClick();
        // The card first shows an ad; idling lets the ad close and the settings intent start.
        KeyboardHost.idle();
        UrduPreferenceActivity settings = Robolectric.buildActivity(UrduPreferenceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The preference list lives in the fragment placed in android.R.id.content.
        ListView list = settings.getFragmentManager().findFragmentById(android.R.id.content)
                .getView().findViewById(android.R.id.list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Records each checkbox's key and state, then clicks it, which flips the stored value.
            if (list.getItemAtPosition(i) instanceof CheckBoxPreference pref) {
                shown.append(pref.getKey()).append(pref.isChecked() ? "+ " : "- ");
                list.performItemClick(null, i, i);
            }
        }
        // On first open, sound, vibrate, key preview and prediction are on and auto-complete is
        // off.
        assertEquals("prefSound+ prefVibrate+ prefKeyPreview+ prefPrediction+ prefAutoComplate- ", shown.toString());
        InaiMainKeybardKy kb = host.service;
        // Every flag is the reverse of its default, even though the field was not restarted, so
        // the running service read each change as it was made.
        assertEquals("[false, false, false, false, true]", Arrays.toString(new boolean[] {kb.soundEnabled,
                kb.vibrateEnabled, kb.keyPreviewEnabled, kb.predictionEnabled, kb.autoCompleteEnabled}));
    }

    // The grid's item views by position; rowSizes gets each row's count.
    private static List<View> cells(MyThemesActivity themes, List<Integer> rowSizes) {
        // Assumes the recycler's first child holds the row container as its own first child.
        ViewGroup rows = (ViewGroup) ((ViewGroup) themes.recyclerView.getChildAt(0)).getChildAt(0);
        List<View> cells = new ArrayList<>();
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            rowSizes.add(row.getChildCount());
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(row.getChildAt(c));
            }
        }
        return cells;
    }

    private static List<Integer> ticked(List<View> cells) {
        // Cells without a tick view, such as the ad cell, are skipped, and each ticked cell is
        // reported by its position.
        return cells.stream().filter(c -> c.findViewById(R.id.tickimg) != null
                && c.findViewById(R.id.tickimg).getVisibility() == View.VISIBLE).map(cells::indexOf).toList();
    }

    private KeyboardHost keyboard() {
        prefs.edit().putInt("INPUT_LANGUAGE", 1).commit(); // the English keys carry the hints
        return new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    // Starts the field anew, so the keyboard makes its next input view: its background and hint colours.
    private static List<Integer> nextLook(KeyboardHost host) {
        // Restarting the field makes the keyboard build its next input view from the current
        // preferences.
        host.restart(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        // A one-element array lets the anonymous Canvas write the colour. The last label drawn
        // sets it, and it stays 0 if nothing is drawn.
        int[] hint = {0};
        host.service.keyboardView.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                hint[0] = paint.getColor();
            }
        });
        // The cast fails if the background is not a plain ColorDrawable.
        return List.of(((ColorDrawable) host.service.keyboardView.getBackground()).getColor(), hint[0]);
    }
}

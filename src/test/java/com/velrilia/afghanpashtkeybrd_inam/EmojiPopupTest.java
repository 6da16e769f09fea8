/*
 * Robolectric tests of the emoji popup. One drives the popup through KeyboardHost and checks the
 * editor text and the shared RecentEmojiStore, one parses recents from a stored token string, and
 * one gives KeyboardLayoutListener fake visible frames. The helpers reach views by child index, so
 * they depend on the order in which EmojiconsPopup adds its tabs and pages.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;

import app.emojicon.EmojiconsPopup;
import app.emojicon.KeyboardLayoutListener;
import app.emojicon.RecentEmojiStore;
import app.emojicon.data.Emojicon;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EmojiPopupTest {
    @Before
    public void noRecentEmojisYet() {
        // Clears the static store so that recents from an earlier test do not carry over.
        RecentEmojiStore.instance = null;
    }

    /** The popup's tab (recent, all, backspace, close) at index. */
    static View tab(EmojiconsPopup popup, int index) {
        return ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(index);
    }

    /** Taps the emoji at position on the pager's page. */
    static void pick(EmojiconsPopup popup, int page, int position) {
        GridView grid = popup.pager.getChildAt(page).findViewById(R.id.Emoji_GridView);
        // A cell built with no view to reuse is tapped, and then the main looper runs the posted
        // work so the editor shows the change.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.emojicon_icon).performClick();
        KeyboardHost.idle();
    }

    @Test
    public void popupOpensPicksDeletesAndCloses() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        host.press('ښ');
        // Key -999 is expected to open the popup at the keyboard's height.
        host.press(-999);
        EmojiconsPopup popup = host.service.previewPopup;
        assertTrue(popup.isShowing());
        assertEquals(host.service.keyboardView.getKeyboard().getHeight(), popup.getHeight());

        tab(popup, 1).performClick();
        assertEquals(View.VISIBLE, popup.pager.getChildAt(1).getVisibility());
        assertEquals(View.GONE, popup.pager.getChildAt(0).getVisibility());
        // Picks 1f600, types ا, picks 1f601, then picks 1f600 again; the recents assertion below
        // expects the repeated pick to add no second entry.
        pick(popup, 1, 0);
        host.press('ا');
        pick(popup, 1, 1);
        pick(popup, 1, 0);
        assertEquals("ښ😀ا😁😀", host.text());
        RecentEmojiStore recents = RecentEmojiStore.getInstance(host.service);
        assertEquals(Arrays.asList(new Emojicon("1f600"), new Emojicon("1f601")), recents);
        tab(popup, 0).performClick();
        // A pick on the recent page inserts the emoji but leaves the recents list as it was.
        pick(popup, 0, 1);
        assertEquals("ښ😀ا😁😀😁", host.text());
        assertEquals(Arrays.asList(new Emojicon("1f600"), new Emojicon("1f601")), recents);

        tab(popup, 2).performClick();
        // Del removes the last emoji, a two-char surrogate pair, as one unit.
        assertEquals("ښ😀ا😁😀", host.text());
        tab(popup, 3).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void recentEmojisAreReadFromHexTokensSkippingBadOnes() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("emojicon", Context.MODE_PRIVATE).edit()
                .putString("recent_emojis", "1f600~zz~~1f44d~110000").commit();
        assertEquals(Arrays.asList(new Emojicon("1f600"), new Emojicon("1f44d")), new RecentEmojiStore(app));
    }

    @Test
    public void popupTakesTheKeyboardHeightOnlyOverOneHundredPixels() {
        Context app = RuntimeEnvironment.getApplication();
        int screen = app.getResources().getDisplayMetrics().heightPixels;
        int[] visible = new int[1];
        View anchor = new View(app) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect frame) {
                // The bottom of the visible frame is visible[0], so the test decides how much of
                // the screen the keyboard seems to cover.
                frame.set(0, 0, 100, visible[0]);
            }
        };
        EmojiconsPopup popup = new EmojiconsPopup(anchor, app);
        KeyboardLayoutListener listener = new KeyboardLayoutListener(popup);
        int statusBar = app.getResources().getDimensionPixelSize(
                app.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // This leaves 100 pixels hidden below the visible frame after the status bar is taken off,
        // which is not over the threshold, so keyboardShown stays false.
        visible[0] = screen - statusBar - 100;
        listener.onGlobalLayout();
        assertFalse(popup.keyboardShown);
        // 180 hidden pixels exceed the threshold, so both the stored height and the popup's height
        // become 180.
        visible[0] = screen - statusBar - 180;
        listener.onGlobalLayout();
        assertTrue(popup.keyboardShown);
        assertEquals(180, popup.keyboardHeight);
        assertEquals(180, popup.getHeight());
    }
}

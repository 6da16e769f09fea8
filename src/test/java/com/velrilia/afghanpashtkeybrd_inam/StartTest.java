/*
 * Smoke test that launches StartActivity with the launcher's MAIN/LAUNCHER intent and checks its
 * policy text and Next button. It then starts the keyboard over a plain text field through
 * KeyboardHost and checks that a keyboard is shown.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startScreenAndKeyboardStart() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        KeyboardHost.idle();
        assertTrue(((TextView) start.findViewById(R.id.policyText)).getText().toString().contains("Privacy Policy"));
        assertEquals(View.VISIBLE, start.findViewById(R.id.NextButton).getVisibility());

        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertTrue(host.service.isInputViewShown());
        // For this text field the view shows urduKeyboard, and having more than 30 keys shows a
        // full layout was loaded.
        assertEquals(host.service.urduKeyboard, host.service.keyboardView.getKeyboard());
        assertTrue(host.service.keyboardView.getKeyboard().getKeys().size() > 30);
    }
}

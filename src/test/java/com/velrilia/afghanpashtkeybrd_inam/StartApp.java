package com.velrilia.afghanpashtkeybrd_inam;

import android.content.Intent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: StartActivity as the launcher does, and the keyboard over a focused
 * EditText as the system does; writes target/start-screen.png and target/keyboard.png.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Lets posted work such as ad loads finish before the capture.
        KeyboardHost.idle();
        KeyboardHost.snapshot(start.getWindow().getDecorView(), 320, "start-screen.png");

        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        // An input method's window is a dialog, so its decor view comes through the dialog's
        // window.
        KeyboardHost.snapshot(host.service.getWindow().getWindow().getDecorView(), 320, "keyboard.png");
        System.out.println("Wrote target/start-screen.png and target/keyboard.png");
    }
}

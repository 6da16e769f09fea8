package com.velrilia.afghanpashtkeybrd_inam;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** Starts InaiMainKeybardKy over a focused EditText of TestActivity, as the system does. */
public final class KeyboardHost {
    public final TestActivity activity;
    public final EditText editText;
    public final InaiMainKeybardKy service;
    public final EditorInfo editorInfo = new EditorInfo();

    public KeyboardHost(int inputType, int imeOptions) {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        editText = activity.findViewById(R.id.test_edit_text);
        editText.setInputType(inputType);
        editText.setImeOptions(imeOptions);
        editText.requestFocus();
        service = Robolectric.buildService(InaiMainKeybardKy.class).create().get();
        InputConnection ic = editText.onCreateInputConnection(editorInfo);
        InputMethod im = (InputMethod) service.onCreateInputMethodInterface();
        // attachToken's window-context step needs a display area that Robolectric lacks; the
        // token itself reaches the keyboard's window as attachToken hands it on.
        ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        im.bindInput(new InputBinding(ic, null, 0, 0));
        im.startInput(ic, editorInfo);
        // The system shows the keyboard through the hidden showSoftInputWithToken; a plain
        // showSoftInput is refused as the keyboard asking for itself.
        ReflectionHelpers.setField(im, "mSystemCallingShowSoftInput", true);
        im.showSoftInput(0, null);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String text() {
        idle();
        return editText.getText().toString();
    }

    /** Lays the view out at the given width and writes a picture of it to target/name. */
    public static void snapshot(View view, int width, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

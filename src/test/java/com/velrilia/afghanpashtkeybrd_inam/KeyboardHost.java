package com.velrilia.afghanpashtkeybrd_inam;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodSession;
import android.widget.EditText;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

/** Starts InaiMainKeybardKy over a focused EditText of TestActivity, as the system does. */
public final class KeyboardHost {
    public final TestActivity activity;
    public final EditText editText;
    public final InaiMainKeybardKy service;
    public final EditorInfo editorInfo = new EditorInfo();
    public final InputMethod im;
    public final InputMethodSession session;
    /** The last completion the keyboard committed into the editor. */
    public CompletionInfo committedCompletion;

    public KeyboardHost(int inputType, int imeOptions) {
        // setup() takes the activity through create, start and resume, so its layout and the edit
        // text exist.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        activity = controller.get();
        editText = activity.findViewById(R.id.test_edit_text);
        // The editor must hold focus, like a real field the keyboard serves.
        editText.requestFocus();
        // Only create is run; the input method and session interfaces are taken from the service
        // below.
        service = Robolectric.buildService(InaiMainKeybardKy.class).create().get();
        im = (InputMethod) service.onCreateInputMethodInterface();
        session = (InputMethodSession) service.onCreateInputMethodSessionInterface();
        // attachToken's window-context step needs a display area that Robolectric lacks; the
        // token itself reaches the keyboard's window as attachToken hands it on.
        ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        // The hide proxy is installed before input starts, so any later request by the keyboard to
        // hide itself is answered.
        answerHideRequests();
        InputConnection ic = connect(inputType, imeOptions);
        // Binding comes first, so the service holds the connection when startInput begins the
        // field described by editorInfo.
        im.bindInput(new InputBinding(ic, null, 0, 0));
        im.startInput(ic, editorInfo);
        show();
        // The keyboard's window takes no focus from the editor's.
        controller.windowFocusChanged(true);
        idle();
    }

    /** A tap on the field asks to show the keyboard explicitly. */
    public void show() {
        // The system calls the hidden showSoftInputWithToken; a plain showSoftInput is refused as
        // the keyboard asking for itself.
        ReflectionHelpers.setField(im, "mSystemCallingShowSoftInput", true);
        // SHOW_EXPLICIT stands for a user's tap, not an implicit show.
        im.showSoftInput(InputMethod.SHOW_EXPLICIT, null);
        idle();
    }

    /** The editor's field changes kind, as when another field takes focus. */
    public void restart(int inputType, int imeOptions) {
        // The binding stays the same; only a new connection and the new editor kind reach the
        // service.
        im.restartInput(connect(inputType, imeOptions), editorInfo);
        idle();
    }

    private InputConnection connect(int inputType, int imeOptions) {
        editText.setInputType(inputType);
        editText.setImeOptions(imeOptions);
        // The wrapper records a committed completion, then forwards it, so the editor still
        // receives it.
        return new InputConnectionWrapper(editText.onCreateInputConnection(editorInfo), false) {
            @Override
            public boolean commitCompletion(CompletionInfo text) {
                committedCompletion = text;
                return super.commitCompletion(text);
            }
        };
    }

    /** As the system does, hides the keyboard when it asks to hide itself. */
    private void answerHideRequests() {
        Class<?> ops = ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.android.internal.inputmethod.IInputMethodPrivilegedOperations");
        // Every privileged operation is answered with null; only hideMySoftInput does anything.
        Object proxy = Proxy.newProxyInstance(ops.getClassLoader(), new Class<?>[] {ops}, (p, method, args) -> {
            if (method.getName().equals("hideMySoftInput")) {
                ((CompletableFuture<Object>) args[args.length - 1]).complete(null);
                // This is the same system-call flag as in show, so this hide is taken as coming
                // from the system.
                ReflectionHelpers.setField(im, "mSystemCallingHideSoftInput", true);
                im.hideSoftInput(0, null);
            }
            return null;
        });
        // The service's privileged operations are replaced by the proxy.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(service, "mPrivOps"), "set",
                ReflectionHelpers.ClassParameter.from(ops, proxy));
    }

    public static void idle() {
        // This runs only tasks already due; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the key of the shown layout whose first code is code, as a finger does. */
    public void press(int code) {
        touch(code, 0);
    }

    /** Holds the key of the shown layout whose first code is code past the long-press delay. */
    public void longPress(int code) {
        touch(code, 1000);
    }

    private void touch(int code, long holdMillis) {
        InaiLatinKeyboardView_plugin view = service.keyboardView;
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // The first key in layout order whose first code matches is used. If no key matches,
            // the AssertionError below is thrown.
            if (key.codes[0] == code) {
                // The key is touched at its centre.
                float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
                long t = SystemClock.uptimeMillis();
                view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // The clock is moved by the hold time: 0 for a tap, 1000 ms for a long press, so
                // long-press timers get the chance to fire.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
                view.onTouchEvent(MotionEvent.obtain(t, t + holdMillis, MotionEvent.ACTION_UP, x, y, 0));
                idle();
                return;
            }
        }
        throw new AssertionError("no key " + code + " on the shown layout");
    }

    public String text() {
        // Pending main-looper work runs first, so every commit has reached the editor.
        idle();
        return editText.getText().toString();
    }

    /** Lays the view out at the given width and writes a picture of it to target/name. */
    public static void snapshot(View view, int width, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The height is kept at least 1 because createBitmap refuses a zero height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The "target" directory must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

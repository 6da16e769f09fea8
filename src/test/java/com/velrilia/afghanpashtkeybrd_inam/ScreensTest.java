/*
 * Robolectric tests that drive the app's screens (start, steps, home, test, mediation and the
 * privacy dialog) by tapping views and checking which activity intent each tap starts. The tests
 * run both with ads loading normally and with ad loads forced to fail by removing the active
 * network. The helper next pops the next started intent from the activity's shadow, so each
 * assertion uses up one intent, and a later null means nothing else was started. When an ad is
 * loaded, a tap shows the ad instead of starting a screen, and the screen opens only after queued
 * main-looper work lets the ad close. PickerShadow records picker requests in a static flag that a
 * test clears before it relies on it.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.Collections;

import app.keyboard.suggest.CustomTabLinkSpan;
import app.keyboard.suggest.PrivacyPolicyDialog;

/**
 * Installing PickerShadow here puts it in place for every test in the class, not only the one that
 * checks the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.PickerShadow.class)
public class ScreensTest {
    /** Notes that the input method picker was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * This field is static, so its value can carry over from earlier activity; the picker test
         * sets it to false before tapping.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            // Sets the flag without calling super, so no picker window is shown.
            shown = true;
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row see two
     * different starts, and it returns null once none are left.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Activity a, Class<?> screen) {
        // If nothing was started, next returns null and this throws NullPointerException rather
        // than failing an assertEquals.
        assertEquals(screen.getName(), next(a).getComponent().getClassName());
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * The toolbar's navigation button is an ImageButton child, and it is clicked through the view
     * tree as a user would. If the toolbar held several ImageButtons, each of them would be
     * clicked.
     */
    static void tapNavigation(Activity a) {
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    static NativeAdView nativeAd(Activity a) {
        KeyboardHost.idle();
        // Assumes the ad view is the container's first child, so an empty container or another
        // view type fails with an exception, not an assertion.
        return (NativeAdView) ((ViewGroup) a.findViewById(R.id.native_container)).getChildAt(0);
    }

    @Test
    public void startPolicyLinkOpensThroughBrowserService() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView policy = start.findViewById(R.id.policyText);
        Spanned text = (Spanned) policy.getText();
        // Takes the first CustomTabLinkSpan; indexing [0] throws if the text has no such span.
        CustomTabLinkSpan link = text.getSpans(0, text.length(), CustomTabLinkSpan.class)[0];
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
        // Registers a fake Custom Tabs service for the Chrome package, so the activity's bind to
        // it can succeed.
        Intent service = new Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome");
        shadowOf(start.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName("com.android.chrome", "Tabs"), new Binder());
        // The first click comes before the looper has run, so no connection has been delivered
        // yet, and a plain ACTION_VIEW for the policy URL is started.
        link.onClick(policy);
        Intent view = next(start);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://keyboard-privacy.example/privacy-policy.html", view.getDataString());
        // Running queued work delivers the service connection, which the next assertion sees as a
        // non-null browserClient.
        KeyboardHost.idle();
        assertNotNull(start.browserClient);
        link.onClick(policy); // connected: the link opens in that browser's session
        assertEquals("com.android.chrome", next(start).getPackage());
    }

    /** No connected network: every ad load fails. */
    static void offline() {
        // A null active network info means no connection, so every ad request made after this
        // fails.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void startNextWithoutAdOpensStepsAtOnce() {
        // Must come before the activity is built, so the interstitial load made during setup fails
        // and interstitialAd stays null.
        offline();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(start.interstitialAd);
        tap(start, R.id.NextButton);
        assertOpens(start, StepsKeyboardActivity.class);
    }

    @Test
    public void startNextShowsLoadedAdThenOpensStepsAndLoadsAnother() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Keeps a reference to the ad loaded during setup, to check later that it was replaced and
        // not reused.
        Object shown = start.interstitialAd;
        tap(start, R.id.NextButton);
        // The loaded ad is shown first, so no screen has started yet.
        assertNull(next(start));
        // After the ad closes, Steps opens and a new interstitial is loaded in place of the used
        // one, as the assertNotSame check confirms.
        KeyboardHost.idle();
        assertOpens(start, StepsKeyboardActivity.class);
        assertNotSame(shown, start.interstitialAd);
        assertNotNull(start.interstitialAd);
        tap(start, R.id.NextButton);
        // Running one task at a time stops right after the screen opens, so the load of the next
        // ad is still queued when Next is tapped again.
        untilAScreenOpens(start);
        tap(start, R.id.NextButton); // before the next ad loads: the used one is not shown again
        assertOpens(start, StepsKeyboardActivity.class);
    }

    /** Runs the main looper's tasks one at a time until the shown ad closes and opens a screen. */
    static void untilAScreenOpens(Activity a) {
        // peekNextStartedActivity does not use up the intent. If nothing ever opens, this loop
        // never ends.
        while (shadowOf(a).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Uses up the opened intent so the caller's next assertion sees only what is started
        // afterwards.
        next(a);
    }

    @Test
    public void startShowsNativeAd() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The headline text comes from the test ad served in this environment.
        assertEquals("Test ad", ((TextView) nativeAd(start).findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void stepsMoveFromEnableToPickerToHome() {
        // The controller is kept so the test can pause, resume and change window focus later.
        ActivityController<StepsKeyboardActivity> c = Robolectric.buildActivity(StepsKeyboardActivity.class).setup();
        StepsKeyboardActivity steps = c.get();
        assertEquals(View.VISIBLE, steps.enableButton.getVisibility());
        tap(steps, R.id.isBtnKeyboardEnable);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(steps).getAction());

        // This is the id that is later stored as the default input method to make the steps screen
        // move on.
        String ime = new ComponentName(steps, InaiMainKeybardKy.class).flattenToShortString();
        InputMethodInfo info = new InputMethodInfo(steps.getPackageName(), InaiMainKeybardKy.class.getName(), "Pashto", null);
        // Marks this keyboard as enabled; the pause and resume that follow make the activity check
        // again, so the enable button hides and the picker button shows.
        shadowOf(steps.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(info));
        c.pause().resume();
        assertEquals(View.GONE, steps.enableButton.getVisibility());
        assertEquals(View.VISIBLE, steps.inputPickerButton.getVisibility());
        // Cleared so that only this tap can set the flag.
        PickerShadow.shown = false;
        tap(steps, R.id.isBtnKeybrdSetInputSe);
        assertTrue(PickerShadow.shown);

        // With another keyboard as default, gaining focus starts nothing and instead animates the
        // picker button.
        Settings.Secure.putString(steps.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime");
        c.windowFocusChanged(true);
        assertNull(next(steps));
        assertNotNull(steps.inputPickerButton.getAnimation());
        // Once this keyboard is the default, the next focus gain opens home and finishes the steps
        // screen.
        Settings.Secure.putString(steps.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        c.windowFocusChanged(true);
        assertOpens(steps, HmeActivity.class);
        assertTrue(steps.isFinishing());
    }

    @Test
    public void stepsWithKeyboardAlreadyDefaultGoHome() {
        // The default is set before the activity is built, so setup alone sends the user home
        // without any tap.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(RuntimeEnvironment.getApplication(), InaiMainKeybardKy.class).flattenToString());
        StepsKeyboardActivity steps = Robolectric.buildActivity(StepsKeyboardActivity.class).setup().get();
        assertOpens(steps, HmeActivity.class);
        assertTrue(steps.isFinishing());
    }

    @Test
    public void stepsNativeAdHidesMissingAssets() {
        // The test ad gives a body and a call to action but no price, store, rating or advertiser,
        // and those views are made INVISIBLE, which keeps their layout space.
        NativeAdView ad = nativeAd(Robolectric.buildActivity(StepsKeyboardActivity.class).setup().get());
        assertEquals(View.VISIBLE, ad.getBodyView().getVisibility());
        assertEquals("Open", ((Button) ad.getCallToActionView()).getText().toString());
        for (View empty : new View[] {ad.getPriceView(), ad.getStoreView(), ad.getStarRatingView(), ad.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, empty.getVisibility());
        }
    }

    /**
     * CARDS and SCREENS are parallel arrays: tapping CARDS[i] must open SCREENS[i], so their
     * orders must match.
     */
    static final int[] CARDS = {R.id.keyboardThemes, R.id.keyboardSetting, R.id.textKybrd};
    static final Class<?>[] SCREENS = {MyThemesActivity.class, UrduPreferenceActivity.class, TestActivity.class};

    @Test
    public void homeCardsOpenTheirScreensThroughLoadedAd() {
        HmeActivity home = Robolectric.buildActivity(HmeActivity.class).setup().get();
        // The enable and set-keyboard buttons open input method settings at once, with no ad in
        // between.
        tap(home, R.id.enableKeyboard);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(home).getAction());
        tap(home, R.id.setKeyboard);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(home).getAction());
        // A new ad has loaded by the end of each idle, so every card tap here shows an ad first
        // and opens its screen only after the ad closes.
        for (int i = 0; i < 3; i++) {
            tap(home, CARDS[i]);
            assertNull(next(home));
            KeyboardHost.idle();
            assertOpens(home, SCREENS[i]);
        }
        assertNotNull(nativeAd(home));
        // Uses up the loaded ad and stops before its replacement loads.
        tap(home, CARDS[0]);
        untilAScreenOpens(home);
        // With no loaded ad, every card, not only the first, opens its screen on the tap itself.
        for (int i = 0; i < 3; i++) {
            tap(home, CARDS[i]); // before the next ad loads: the used one is not shown again
            assertOpens(home, SCREENS[i]);
        }
    }

    @Test
    public void homeCardsWithoutAdOpenAtOnce() {
        // Set before setup, so the ad load on create fails and each card opens directly.
        offline();
        HmeActivity home = Robolectric.buildActivity(HmeActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            tap(home, CARDS[i]);
            assertOpens(home, SCREENS[i]);
        }
    }

    @Test
    public void homeToolbarTogglesDrawerWhosePrivacyItemShowsDialog() {
        HmeActivity home = Robolectric.buildActivity(HmeActivity.class).setup().get();
        View drawer = home.findViewById(R.id.nav_view);
        // Each navigation tap toggles the drawer: the first shows it and the second hides it.
        tapNavigation(home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        tapNavigation(home);
        assertEquals(View.GONE, drawer.getVisibility());
        // A third tap opens the drawer again so its privacy item can be found and clicked.
        tapNavigation(home);
        ArrayList<View> items = new ArrayList<>();
        drawer.findViewsWithText(items, home.getString(R.string.privay), View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no drawer view carries the privacy text.
        items.get(0).performClick();
        KeyboardHost.idle();
        // The dialog is found through the tag "privacy" in the framework fragment manager.
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) home.getFragmentManager().findFragmentByTag("privacy");
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void testScreenShowsBannerAndBackArrowFinishes() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        KeyboardHost.idle();
        ViewGroup banner = test.findViewById(R.id.banner_container);
        // The banner is taken to be inside the container's first child; having at least one child
        // means the banner was added.
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        assertNotNull(((android.widget.Toolbar) test.findViewById(R.id.toolbar)).getNavigationIcon());
        tapNavigation(test);
        // The toolbar's navigation icon is the back arrow, and tapping it finishes the screen.
        assertTrue(test.isFinishing());
    }

    @Test
    public void privacyDialogOpensPolicyAndReleasesOrientation() {
        TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Shown with the same "privacy" tag that the home screen's drawer item uses.
        new PrivacyPolicyDialog().show(host.getFragmentManager(), "privacy");
        KeyboardHost.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        // While the dialog shows, the activity is locked to its current orientation, which is
        // portrait by default.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.getRequestedOrientation());
        dialog.findViewById(R.id.link_tv).performClick();
        Intent view = next(host);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://keyboard-privacy.example/privacy-policy.html", view.getDataString());
        // Pressing OK dismisses the dialog and returns the orientation to the user's choice.
        ok.performClick();
        KeyboardHost.idle();
        assertFalse(dialog.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, host.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void privacyDialogHoldsLandscape() {
        TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        new PrivacyPolicyDialog().show(host.getFragmentManager(), "privacy");
        KeyboardHost.idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
    }

    @Test
    public void mediatinButtonIsDisabledUntilItsAdClosesOrFailsToLoad() {
        MediatinActivity m = Robolectric.buildActivity(MediatinActivity.class).setup().get();
        KeyboardHost.idle();
        // Checks each button in turn: it is disabled from its click until its own ad closes.
        for (Button b : new Button[] {m.firstButton, m.secondButton}) {
            b.performClick();
            assertFalse(b.isEnabled());
            shadowOf(Looper.getMainLooper()).runOneTask(); // the ad loads and is shown
            assertFalse(b.isEnabled());
            KeyboardHost.idle(); // it closes
            assertTrue(b.isEnabled());
        }
        // Ads are cut off only now, after both buttons were checked with working ads, so the loads
        // started by the next clicks fail.
        offline();
        for (Button b : new Button[] {m.firstButton, m.secondButton}) {
            b.performClick();
            assertFalse(b.isEnabled());
            KeyboardHost.idle(); // the load fails
            assertTrue(b.isEnabled());
        }
    }
}

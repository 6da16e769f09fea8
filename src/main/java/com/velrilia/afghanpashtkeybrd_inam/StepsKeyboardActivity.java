/*
 * Setup screen for two steps: enabling this keyboard in the system input method settings, then
 * choosing it as the default in the input method picker. onResume recomputes keyboardEnabled and
 * onWindowFocusChanged recomputes keyboardDefault. updateStepViews redraws the step images and
 * buttons from keyboardEnabled, and a blinking animation marks whichever step is still pending.
 * Once the keyboard is the default, openHomeAndFinish moves on to HmeActivity. onCreate also
 * requests one native ad, which populateNative binds into native_container.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.c.e.a.a50;
import c.c.b.c.e.a.b50;
import c.c.b.c.e.a.bo;
import c.c.b.c.e.a.em;
import c.c.b.c.e.a.en;
import c.c.b.c.e.a.in;
import c.c.b.c.e.a.jq;
import c.c.b.c.e.a.kn;
import c.c.b.c.e.a.kq;
import c.c.b.c.e.a.lm;
import c.c.b.c.e.a.v10;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

import java.util.List;

public class StepsKeyboardActivity extends AppCompatActivity {

    /**
     * Step one button. It opens the system input method settings only while the keyboard is not
     * enabled.
     */
    public TextView enableButton;
    /**
     * Step two button. It shows the input method picker only while this keyboard is not the
     * default.
     */
    public TextView inputPickerButton;
    /**
     * Set in onResume by searching the enabled input method list for the package name. It stays
     * false until the first onResume.
     */
    public boolean keyboardEnabled;
    /**
     * Set in onCreate and on every window focus change. It is true when the secure default input
     * method setting names this app's InaiMainKeybardKy component.
     */
    public boolean keyboardDefault;
    /**
     * A single animation instance is started on either button, depending on which step is pending.
     */
    public Animation blinkAnimation;
    public ImageView firstStepIcon;
    public ImageView secondStepIcon;
    public ImageView titleImage;
    public AdLoader adLoader;
    /**
     * Request code passed to startActivityForResult. After the user returns from the settings
     * screen, the new state is picked up in onResume.
     */
    public static final int NO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the keyboard is already the default, setup is skipped: the home screen opens and this
        // activity finishes.
        keyboardDefault = isDefaultInputMethod();
        if (keyboardDefault)
        {
            openHomeAndFinish();
            finish();
        }

            setContentView(R.layout.activity_enable_keyboard);
            // Native ad setup. A builder is made for the ad unit id from resources, listeners for
            // a loaded ad and for failure are registered, and then a loader is built and one
            // request is sent.
            String adUnitId = getString(R.string.native_ad_inm_ap);
            Preconditions.checkNotNull(this, "context cannot be null");
            in adManager = kn.a.c;
            v10 adapterCreator = new v10();
            bo adLoaderBuilder = new en(adManager, this, adUnitId, adapterCreator).d(this, false);
            // Each loaded ad is inflated into a fresh native_ad view. Clearing the container first
            // means a later ad replaces an earlier one instead of stacking under it.
            NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    FrameLayout frameLayout = findViewById(R.id.native_container);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad, null);
                    populateNative(nativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            };
            // A RemoteException while registering either listener is logged, and setup continues
            // without that listener.
            try {
                adLoaderBuilder.h3(new b50(nativeAdListener));
            } catch (RemoteException e) {
                c.c.b.a.a.b_2.j3("Failed to add google native ad listener", e);
            }
            // The failure handler does nothing, so a failed load leaves native_container as the
            // layout declared it.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }
            };
            try {
                adLoaderBuilder.l1(new em(adListener));
            } catch (RemoteException e) {
                c.c.b.a.a.b_2.j3("Failed to set AdListener.", e);
            }
            AdLoader loader;
            // If building throws RemoteException, the error is logged and a loader is made from a
            // fallback object instead. Either way, loadAd below has a loader to call.
            try {
                loader = new AdLoader(this, adLoaderBuilder.b(), lm.a);
            } catch (RemoteException e) {
                c.c.b.a.a.b_2.V2("Failed to build AdLoader.", e);
                loader = new AdLoader(this, new jq(new kq()), lm.a);
            }
            adLoader = loader;
            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

        // Loaded here because onResume and onWindowFocusChanged start this animation, and both run
        // after onCreate.
        blinkAnimation = AnimationUtils.loadAnimation(
                this, R.anim.btn_anim_sh);

        enableButton = findViewById(R.id.isBtnKeyboardEnable);
        secondStepIcon = findViewById(R.id.stepsecondactive);
        firstStepIcon = findViewById(R.id.stepfistactive);
        inputPickerButton = findViewById(R.id.isBtnKeybrdSetInputSe);
        titleImage = findViewById(R.id.imgtite);

        // keyboardEnabled is still false at this point, so this first draw always shows step one.
        // onResume redraws the views once the keyboard is found to be enabled.
        updateStepViews();

        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard opens the settings screen only while step one is still pending.
                if (!keyboardEnabled) {
                    startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), NO_VALUE);
                }
            }
        });

        inputPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!keyboardDefault) {
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imeManager.showInputMethodPicker();
                }
            }
        });
    }

    @Override
    public void onResume() {

        InputMethodManager imeManager = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        // get a list of currently enabled IMEs
        List<InputMethodInfo> enabledImeList = imeManager.getEnabledInputMethodList();
        // check if our keyboard is on the enabled list
        String pkgName = this.getPackageName();
        // This is a substring test on the text of the whole list, not a comparison per entry. If
        // this package name appears anywhere in that text, for example inside one entry's service
        // component, the keyboard counts as enabled.
        keyboardEnabled = enabledImeList.toString().contains(pkgName);

        // While the keyboard is disabled, step one blinks and the step views are not redrawn. Once
        // it is enabled, the views switch to step two and the blink stops.
        if (!keyboardEnabled) {
            enableButton.startAnimation(blinkAnimation);
        } else {
            updateStepViews();
            enableButton.clearAnimation();
        }

        super.onResume();
    }

    public final boolean isDefaultInputMethod() {
        String defaultIme = null;
        try {
            // DEFAULT_INPUT_METHOD holds a flattened component name such as pkg/.Svc, which
            // unflattens to package pkg and class pkg.Svc. It equals this app's InaiMainKeybardKy
            // component only when both parts match. Any exception while reading or comparing the
            // setting makes the method return false.
            defaultIme = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);
            return new ComponentName(getApplicationContext(),
                    InaiMainKeybardKy.class).equals(ComponentName.unflattenFromString(defaultIme));
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * When enabled, the enable button is hidden, the picker button is shown and the step two image
     * becomes active. When not enabled, the picker button's visibility is left alone, so it keeps
     * whatever it already had.
     */
    public final void updateStepViews() {
        if (keyboardEnabled) {
            enableButton.setVisibility(View.GONE);
            inputPickerButton.setVisibility(View.VISIBLE);
            titleImage.setImageResource(R.drawable.ic_ismuntikhibkry);
            firstStepIcon.setImageResource(R.drawable.ic_isbuttondisb1);
            secondStepIcon.setImageResource(R.drawable.ic_isbuttonenab2);
        } else {
            enableButton.setVisibility(View.VISIBLE);
            titleImage.setImageResource(R.drawable.ic_isfaaalkry);
            firstStepIcon.setImageResource(R.drawable.ic_isenabbtn1);
            secondStepIcon.setImageResource(R.drawable.ic_isdisabbtn2);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Closing the input method picker returns window focus here, so this is where a newly
        // chosen default is noticed; home opens only when focus comes back, not when it leaves.
        keyboardDefault = isDefaultInputMethod();
        // Enabled but not default means step two is pending, so the picker button blinks. A
        // default keyboard moves on to home only when the window gains focus.
        if (!keyboardDefault && keyboardEnabled) {
            inputPickerButton.startAnimation(blinkAnimation);
        } else if (keyboardDefault && hasFocus) {
            inputPickerButton.clearAnimation();
            openHomeAndFinish();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /*
     * Binds the assets of the loaded native ad to the ad view.
     */
    public static void populateNative(NativeAd nativeAd, NativeAdView adView) {
        // Every asset view is registered first, because the getters below return the views set
        // here. setNativeAd comes last, after each view holds its asset.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing text assets are made INVISIBLE, so their space stays reserved and the layout
        // does not shift.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon is read from a field of the concrete ad object, which is why the cast is
        // needed. When that field is null, the icon view is removed with GONE, unlike the text
        // assets.
        a50 nativeAdImpl = (a50) nativeAd;
        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }


        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // A rating below 3.0 is hidden the same way as a missing one. For example, 2.5 is hidden,
        // while 4.0 is shown as a rating of 4.0.
        if (nativeAd.getStarRating() == null || nativeAd.getStarRating() < 3.0) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        /*
         * Assign native ad object to the native view.
         */
        adView.setNativeAd(nativeAd);
    }
    /**
     * With CLEAR_TOP, an HmeActivity already in the task is reused and the activities above it are
     * closed. The animation override placed right after startActivity applies the slide animations
     * to this transition.
     */
    public final void openHomeAndFinish() {
        Intent startMain = new Intent(this, HmeActivity.class);
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();
    }

}

/*
 * Home screen of the keyboard app. On create it requests an AdMob interstitial and a native ad,
 * wires five cards, the toolbar with a drawer toggle and the navigation drawer, and starts a
 * Facebook interstitial load. The two setup cards open the system input method settings directly.
 * The themes, settings and text cards show the loaded AdMob interstitial first when there is one.
 * They open their screen only after that ad is dismissed or fails to show, then request the next
 * ad. The interstitial field is the shared state: the load callback fills it and onClick takes and
 * clears it.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.keyboard.suggest.InterstitialCallback;
import app.keyboard.suggest.PrivacyPolicyDialog;

import c.c.b.c.e.a.a50;
import c.c.b.c.e.a.b50;
import c.c.b.c.e.a.bo;
import c.c.b.c.e.a.em;
import c.c.b.c.e.a.en;
import c.c.b.c.e.a.in;
import c.c.b.c.e.a.jn;
import c.c.b.c.e.a.jq;
import c.c.b.c.e.a.kn;
import c.c.b.c.e.a.kq;
import c.c.b.c.e.a.lm;
import c.c.b.c.e.a.v10;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.navigation.NavigationView;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

import java.util.ArrayList;

public class HmeActivity extends AppCompatActivity  implements
        View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemClickListener {


    /**
     * Facebook interstitial, created with its placement id from resources and loaded in onCreate.
     */
    public InterstitialAd interstitialAd;

    /**
     * AdMob interstitial ready to show, or null when none has loaded, the last load failed or a
     * click has just taken it. The load callback sets it, and onClick shows it and clears it, so a
     * second click never gets the same ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitial;


    /**
     * Five cards of the home layout; each uses this activity as its click listener and is told
     * apart by view id in onClick.
     */
    public CardView enableKeyboardCard, setKeyboardCard, keyboardThemesCard, keyboardSettingCard
            , textKeyboardCard;

    /**
     * Native ad loader built in onCreate; when building fails, it is the loader built on a
     * substitute.
     */
    public AdLoader nativeAdLoader;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Requests an interstitial asynchronously and returns at once, so the result arrives in the
     * callback, not as a return value. It is called from onCreate and from each card's ad callback
     * after an ad is dismissed or fails to show, so a used ad is followed by a new request.
     */
    public void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        String adUnitId =  getString(R.string.interstitial_ad_inm_ap);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(  this,
                adUnitId,
                adRequest,
                new AdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed load leaves the field null, so the cards open their screens
                        // directly without an ad.
                        Log.i("HmeActivity", adError.getMessage());
                        interstitial = null;
                    }



                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interAd) {
                        // Overwrites any earlier ad. The callback set just below is replaced in
                        // onClick by one that opens the chosen screen.
                        interstitial = interAd;
                        Log.i("HmeActivity", "onAdLoaded");
                        interAd.setFullScreenContentCallback(new InterstitialCallback(this));

                    }
                });

    }

    /**
     * Load callback of the home screen's interstitial; its ad's callback reaches the screen
     * through activity.
     */
    public class AdLoadCallback extends InterstitialAdLoadCallback {
        public final HmeActivity activity = HmeActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_02);


        // interstitial ad
        loadInterstitialAd();

        // native ad
        String adUnitId =  getString(R.string.native_ad_inm_ap);
        Preconditions.checkNotNull(this, "context cannot be null");

        in clientApi = kn.a.c;
        // An en is made from clientApi, this context, the native ad unit id and adapterCreator.
        // Its d(this, false) returns the bo builder that every listener and the final build below
        // go through.
        v10 adapterCreator = new v10();
        jn<bo> builderTask = new en(clientApi, this, adUnitId, adapterCreator);
        bo adLoaderBuilder = builderTask.d(this, false);

        // Runs for each native ad delivered. It inflates a fresh ad view, fills it from the ad and
        // puts it into the native container in place of whatever was there.
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.native_container);
                // Inflated with no parent; it is attached to the container only at the end, once
                // filled.
                NativeAdView adView =  (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad, null);

                // bind the ad's assets to the views of the layout
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                // Each asset view is registered on the ad view, so the getters used below return
                // these same children.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                // A missing optional text hides its view with INVISIBLE, which keeps the view's
                // space so the layout does not shift. The icon below uses GONE instead and gives
                // its space up.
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
                // The ad is cast to a50. When its c_4 field is null the icon view is collapsed;
                // otherwise c_4.b supplies the icon drawable.
                a50 loadedNativeAd = (a50) nativeAd;
                if (loadedNativeAd.c_4 == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(loadedNativeAd.c_4.b);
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
                // ratings below 3 are not shown
                if (nativeAd.getStarRating() != null && !(nativeAd.getStarRating() < 3.0)) {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    // A rating of exactly 3.0 passes the test, and 4.5 is drawn as 4.5 stars; 2.5
                    // or a null rating leaves the bar invisible.
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                } else {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                }
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Called after every asset view is registered and filled, so the ad is bound to
                // the finished view.
                adView.setNativeAd(nativeAd);

                // Clearing first makes a later ad replace the current one instead of stacking
                // beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };


        try {
            adLoaderBuilder.h3(new b50(nativeAdListener));

        } catch (RemoteException ex2) {
            // Remote exception occurred. continue without native ad..
            c.c.b.a.a.b_2.j3("Failed to add google native ad listener", ex2);
        }


        // The failure handler is empty, so a failed native load leaves the container unchanged and
        // tells the user nothing.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(final LoadAdError loadAdError) {

            }
        };
        try {
            // The ad listener goes to the builder wrapped in em. On RemoteException only a log
            // line is written, and building continues.
            adLoaderBuilder.l1(new em(adListener));


        } catch (RemoteException ex2) {
            c.c.b.a.a.b_2.j3("Failed to set AdListener.", ex2);
        }

        AdLoader adLoader;
        try {
            // b() builds from everything registered on the builder above; lm.a is passed here and
            // to the substitute constructor alike.
            adLoader  = new AdLoader( this, adLoaderBuilder.b(), lm.a);
        } catch (RemoteException ex1) {
            // When building fails, the loader is built on a substitute object so adLoader.loadAd below
            // still has a non-null loader.
            c.c.b.a.a.b_2.V2("Failed to build AdLoader.", ex1);

            kq hs = new kq();
            adLoader = new AdLoader( this, new jq(hs), lm.a);
        }

        this.nativeAdLoader = adLoader;
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Starts the native load; the ad arrives later in nativeAdListener, which fills the
        // container.
        adLoader.loadAd( new AdRequest(adRequest) );


        // cards list
        enableKeyboardCard  =  findViewById(R.id.enableKeyboard);
        setKeyboardCard  =  findViewById(R.id.setKeyboard);
        keyboardThemesCard  =  findViewById(R.id.keyboardThemes);
        keyboardSettingCard  =  findViewById(R.id.keyboardSetting);
        textKeyboardCard  =  findViewById(R.id.textKybrd);




        enableKeyboardCard.setOnClickListener(this);
        setKeyboardCard.setOnClickListener(this);
        keyboardThemesCard.setOnClickListener(this);
        keyboardSettingCard.setOnClickListener(this);
        textKeyboardCard.setOnClickListener(this);


        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // fb interstitial
        interstitialAd = new InterstitialAd(this, getString(R.string.fbinterstitia_ad_inm_ap));
        interstitialAd.loadAd();




        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        int openDrawerContentDescRes = R.string.navigation_drawer_open;
        int closeDrawerContentDescRes = R.string.navigation_drawer_close;
        // The toggle ties the toolbar's navigation icon to the drawer and uses the two strings as
        // its open and close descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        // register the toggle as a drawer listener
        if (drawer.mListeners == null) {
            // The drawer's listener list can still be null before any listener is added; creating
            // it first keeps the add below from throwing NullPointerException.
            drawer.mListeners = new ArrayList<>();
        }
        // As a drawer listener, the toggle receives slide, open and close events, so its indicator
        // follows the drawer.
        drawer.mListeners.add(
                toggle
        );
        // sync the indicator with the current state of the start drawer
        DrawerLayout toggleDrawer = toggle.mDrawerLayout;
        // The indicator starts fully open (1.0) only if a start drawer
        // exists and is open, otherwise closed (0.0).
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        toggle.setPosition((startDrawer != null ? toggleDrawer.isDrawerOpen(startDrawer) : false) ? 1.0f : 0.0f);
        DrawerArrowDrawable slider = toggle.mSlider;
        View view =
                toggleDrawer.findDrawerWithGravity(Gravity.START);
        // The description names the action a tap would take: the close text while the start drawer
        // is open, the open text otherwise.
        int contentDescRes = (view != null ? toggleDrawer.isDrawerOpen(view) : false) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        // The warning is logged at most once per toggle because the flag is set after logging.
        if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
            Log.w( "ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon"
                    + " is not visible. You may need to call "
                    + "actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        // Installs the toggle's arrow drawable as the up indicator, with the description chosen
        // above.
        toggle.mActivityImpl.setActionBarUpIndicator(slider, contentDescRes);

        NavigationView navigationView = (NavigationView)
                findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener( this)
        ;


    }




    /**
     * The same dialog opens whatever item is picked. getFragmentManager gives the framework
     * manager, which the dialog needs because it extends android.app.DialogFragment.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer's one item is the privacy policy.
        new PrivacyPolicyDialog().show(getFragmentManager(), "privacy");
        // Returning true displays the picked item as the drawer's selected item.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }


    /**
     * Click handler for the five cards, chosen by view id; an id matching no case does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Enabling and choosing the keyboard both open the system input method settings
            // screen, with no ad.
            case R.id.enableKeyboard:
                intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                startActivity(intent);
                break;


            case R.id.setKeyboard:
                intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                startActivity(intent);

                break;


            case R.id.keyboardThemes:
                // Show the interstitial first when one is loaded. It is shown once: the field is
                // cleared, and the screen opens when the ad closes or fails to show.
                if (interstitial != null) {
                    interstitial .show(this);
                    // The local copy keeps the ad reachable for attaching its callback after the
                    // field is cleared.
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd2 = interstitial;
                    interstitial = null;
                    // On dismissal this callback opens the themes screen in a new task and
                    // requests the next interstitial.
                    interstitialAd2 .setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(HmeActivity.this, MyThemesActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            HmeActivity.this .startActivity(intent);
                            // Until this new load finishes the field stays null, so a click in
                            // between opens its screen directly.
                            HmeActivity.this .loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show takes the same path, so the user still reaches the
                            // screen.
                            onAdDismissedFullScreenContent();
                        }
                    });

                } else {
                    // No ad is ready, so the screen opens at once; this branch requests no new ad.
                    intent = new Intent(this, MyThemesActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this .startActivity(intent);

                }


                break;
            case R.id.keyboardSetting:
                // Same pattern as the themes card: wait for the ad to close or fail to show before
                // opening settings, otherwise open directly.
                if (interstitial != null) {
                    interstitial .show(this);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd3 = interstitial;
                    interstitial = null;
                    interstitialAd3 .setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Opens the settings screen in a new task once the ad is gone, then
                            // requests the next interstitial.
                            Intent intent = new Intent(HmeActivity.this, UrduPreferenceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            HmeActivity.this .startActivity(intent);
                            HmeActivity.this .loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });

                } else {
                    intent = new Intent(this, UrduPreferenceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this .startActivity(intent);

                }


                break;

            case R.id.textKybrd:
                // The text card follows the same show, clear and open-on-close sequence, ending in
                // the test screen.
                if (interstitial != null) {
                    interstitial .show(this);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd3 = interstitial;
                    interstitial = null;
                    interstitialAd3 .setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Opens the test screen in a new task, then requests the next
                            // interstitial.
                            Intent intent = new Intent(HmeActivity.this, TestActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            HmeActivity.this .startActivity(intent);
                            HmeActivity.this .loadInterstitialAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            onAdDismissedFullScreenContent();
                        }
                    });

                } else {
                    // Without a loaded ad the test screen opens at once.
                    intent = new Intent(this, TestActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this .startActivity(intent);

                }



                break;

        }
    }


}

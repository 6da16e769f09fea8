/*
 * Shows the start screen: a policy text whose links open through CustomTabLinkSpan, a next button
 * wired to StartButtonListener, and two ads requested when the screen opens. onCreate renders the
 * HTML policy string and replaces its link spans, then starts the interstitial load. It then
 * builds and starts a native ad loader whose results go to NativeAdLoadListener and whose failures
 * go to AdErrorListener. The interstitialAd field stays null until a load succeeds and is reset to
 * null when a load fails.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import app.keyboard.suggest.CustomTabLinkSpan;
import app.keyboard.suggest.InterstitialCallback2;
import app.keyboard.suggest.NativeAdLoadListener;
import app.keyboard.suggest.StartButtonListener;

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

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

public final class StartActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public final String browserPackage = "com.android.chrome";
        public CustomTabsClient browserClient;
        public CustomTabsIntent browserSession;
        public CustomTabsServiceConnection browserConnection;
        public CustomTabsSession browserCallback;
        public static final int defaultFlag = 0;
        
        /**
         * Requests an interstitial with a default request and the ad unit id from resources; the
         * result arrives later through the callback, not as a return value.
         */
        public final void loadInterstitialAd() {
        String adUnitId = this.getString(R.string.interstitial_ad_inm_ap);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(this, adUnitId, new AdRequest(requestBuilder), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                StartActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                StartActivity activity = StartActivity.this;
                activity.interstitialAd = ad;
                ad.setFullScreenContentCallback(new InterstitialCallback2(activity, ad));
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_startscreen);

        String policyTxt = this.getResources().getString(R.string.agree_policy_link);
        TextView textView = (TextView)this.findViewById(R.id.policyText);
        Spanned spanned;
        // API 24 and later need the flags overload; 0 is the legacy mode, matching the
        // single-argument form used on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(policyTxt, 0);
        } else {
            spanned = Html.fromHtml(policyTxt);
        }

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);
        // The span array is taken once up front, so adding and removing spans in the loop below
        // does not disturb the iteration.
        URLSpan[] urls = strBuilder.getSpans(0, spanned.length(), URLSpan.class);
        int count = urls.length;

        // Swap each URL span for the app's own clickable span
        int index;
        for(index = 0; index < count; ++index) {
            URLSpan span = urls[index];
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            // The replacement reuses the original span's start, end and flags so it covers the
            // same text; the URLSpan is then removed so only the new span is left on that text.
            strBuilder.setSpan(new CustomTabLinkSpan(this, span), start, end, flags);
            strBuilder.removeSpan(span);
        }

        textView.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not route touches to the clickable spans,
        // and the links would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        this.loadInterstitialAd();
        // Load the native ad
        String adUnitId = getString(R.string.native_ad_inm_ap);
        Preconditions.checkNotNull(this, "context cannot be null");
        in adClientFactory = kn.a.c;
        v10 adapterCreator = new v10();
        bo adLoaderBuilder = new en(adClientFactory, this, adUnitId, adapterCreator).d(this, false);
        NativeAdLoadListener adListener = new NativeAdLoadListener(this);
        try {
            // Each registration on the builder catches RemoteException and only logs it, so a
            // failure leaves that listener unset while the load still goes ahead.
            adLoaderBuilder.h3(new b50(adListener));
        } catch (RemoteException e) {
            c.c.b.a.a.b_2.j3("Failed to add google native ad listener", e);
        }
        AdErrorListener adError = new AdErrorListener();
        try {
            adLoaderBuilder.l1(new em(adError));
        } catch (RemoteException e) {
            c.c.b.a.a.b_2.j3("Failed to set AdListener.", e);
        }
        AdLoader nativeAdLoader;
        try {
            // If building fails, a loader is made from a fresh fallback object instead, so
            // nativeAdLoader is always assigned before loadAd.
            nativeAdLoader = new AdLoader(this, adLoaderBuilder.b(), lm.a);
        } catch (RemoteException e) {
            c.c.b.a.a.b_2.V2("Failed to build AdLoader.", e);
            kq emptyBuilder = new kq();
            nativeAdLoader = new AdLoader(this, new jq(emptyBuilder), lm.a);
        }
        AdRequest.Builder adRequest = new AdRequest.Builder();
        nativeAdLoader.loadAd(new AdRequest(adRequest));
        TextView nextButton = (TextView)this.findViewById(R.id.NextButton);
        // The listener is attached only when the layout contains a NextButton view.
        if(nextButton != null) {
            nextButton.setOnClickListener(new StartButtonListener(this));
        }

    }

    
}

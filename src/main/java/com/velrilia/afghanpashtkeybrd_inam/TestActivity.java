/*
 * Screen with a toolbar whose back arrow calls onBackPressed, plus a banner ad that is built in
 * code, loaded once and placed in banner_container.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

public class TestActivity extends AppCompatActivity {

    public AdView bannerAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_ios_24));
        // getSupportActionBar on the next line depends on this toolbar having been installed as
        // the action bar first.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bannerAd = new AdView(this);
        // The size and the ad unit id are both set before loadAd, which needs them.
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_inm_ap));
        // Failures are ignored, and the banner view stays in the container even when it has no ad.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });
        bannerAd.loadAd(new AdRequest(new AdRequest.Builder()));
        FrameLayout frameLayout = findViewById(R.id.banner_container);
        // Clearing the container first means it holds only this one banner.
        frameLayout.removeAllViews();
        frameLayout.addView(bannerAd);
    }
}

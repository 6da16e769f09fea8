package app.keyboard.suggest;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.velrilia.afghanpashtkeybrd_inam.StartActivity;
import com.thaiab.thailanguage.thkeyboard_typadin.R;

public final  class CustomTabLinkSpan extends ClickableSpan {
    public final StartActivity activity;
    public final URLSpan urlSpan;
    
    public CustomTabLinkSpan(StartActivity activity, URLSpan urlSpan) {
        this.activity = activity;
        this.urlSpan = urlSpan;
    }

    /**
     * Every click unbinds the connection stored in the activity, then creates and binds a fresh
     * one in its place.
     */
    @Override 
    public void onClick(View view) {
        StartActivity startActivity = activity;
        CustomTabsConnection value = new CustomTabsConnection(activity);
        if (startActivity.browserConnection != null) {
            startActivity.unbindService(startActivity.browserConnection);
        }
        startActivity.browserConnection = value;
        // bind to the browser's custom tabs service
        CustomTabsClient.bindCustomTabsService(
                activity,
                activity.browserPackage,
                activity.browserConnection
        );

        try {
            // The session is filled in only when the connection reports the client. Binding does not
            // wait for that, so on a first click this can still be null or an earlier session.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(activity.browserCallback);
            int toolbarColor = ContextCompat.getColor(activity, R.color.colorPrimary);
            builder.mIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            builder.mIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            startActivity.browserSession = builder.build();
            CustomTabsIntent mCustomTabsIntent =  activity.browserSession;
            Uri uri = Uri.parse(urlSpan.getURL());
            mCustomTabsIntent.launchUrl(activity, uri);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Cannot open the link", Toast.LENGTH_SHORT).show();
        }

    }
}

package app.keyboard.suggest;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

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
        b.d.a.b_2.a(
                activity,
                activity.browserPackage,
                activity.browserConnection
        );

        try {
            // The session is filled in only when CustomTabsConnection.a runs. Binding does not
            // wait for that, so on a first click this can still be null or an earlier session.
            b.d.a.c_2.a_2 builder = new b.d.a.c_2.a_2(activity.browserCallback);
            int toolbarColor = b.i.c.a_2.b(activity, R.color.colorPrimary);
            builder.a.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            startActivity.browserSession = builder.a();
            b.d.a.c_2 mCustomTabsIntent =  activity.browserSession;
            Uri uri = Uri.parse(urlSpan.getURL());
            mCustomTabsIntent.a(activity, uri);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Cannot open the link", Toast.LENGTH_SHORT).show();
        }

    }
}

// Stand-in for CustomTabsIntent: a VIEW intent carrying the session, started for an address.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsIntent {
    private final Intent intent;

    private CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri uri) {
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static final class Builder {
        public final Intent mIntent = new Intent(Intent.ACTION_VIEW);

        public Builder(CustomTabsSession session) {
            if (session != null) {
                mIntent.setPackage(session.componentName.getPackageName());
            }
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION",
                    session == null ? null : session.binder);
            mIntent.putExtras(extras);
        }

        /**
         * The library's build adds further extras, such as the instant-apps flag; this stub adds
         * only the session.
         */
        public CustomTabsIntent build() {
            return new CustomTabsIntent(mIntent);
        }
    }
}

// Stand-in for CustomTabsIntent: a VIEW intent carrying the session, started for an address.
package b.d.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class c_2 {
    private final Intent intent;

    private c_2(Intent intent) {
        this.intent = intent;
    }

    /** launchUrl(context, uri). */
    public void a(Context context, Uri uri) {
        intent.setData(uri);
        context.startActivity(intent);
    }

    /** CustomTabsIntent.Builder. */
    public static final class a_2 {
        public final Intent a = new Intent(Intent.ACTION_VIEW);

        public a_2(e_2 session) {
            if (session != null) {
                a.setPackage(session.componentName.getPackageName());
            }
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION",
                    session == null ? null : session.binder);
            a.putExtras(extras);
        }

        /** build(). */
        public c_2 a() {
            return new c_2(a);
        }
    }
}

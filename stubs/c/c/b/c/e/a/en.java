// Stand-in for the ad SDK's call that creates a native ad loader builder for one ad unit.
package c.c.b.c.e.a;

import android.content.Context;

public final class en extends jn<bo> {
    private final String adUnitId;

    public en(in clientApi, Context context, String adUnitId, v10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public bo d(Context context, boolean remote) {
        return new bo(adUnitId);
    }
}

// Stand-in for the ad SDK's client call: produces a T for a Context.
package c.c.b.c.e.a;

import android.content.Context;

public abstract class jn<T> {
    public abstract T d(Context context, boolean remote);
}

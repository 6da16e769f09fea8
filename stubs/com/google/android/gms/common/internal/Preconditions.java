// Stand-in for the ad SDK's precondition helper.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the object, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}

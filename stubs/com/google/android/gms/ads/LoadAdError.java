// Stand-in for the ad SDK's load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    LoadAdError(int code, String message) {
        super(code, message);
    }
}

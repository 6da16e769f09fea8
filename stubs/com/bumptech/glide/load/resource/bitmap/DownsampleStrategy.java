// Stand-in for Glide's DownsampleStrategy: plain values.
package com.bumptech.glide.load.resource.bitmap;

public enum DownsampleStrategy {
    FIT_CENTER,
    CENTER_INSIDE,
    CENTER_OUTSIDE
}

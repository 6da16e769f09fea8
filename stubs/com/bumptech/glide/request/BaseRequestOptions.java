// Stand-in for Glide's BaseRequestOptions: stores size, signature and transformation as values.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    private static final int OVERRIDE = 512;
    private static final int SIGNATURE = 1024;
    public static final int TRANSFORMATION = 2048;

    /** Flags of the options that were set. */
    public int fields;
    /** Whether a transformation may be picked from the view's scale type. */
    public boolean isTransformationAllowed = true;
    /** Whether the transformation only scales (or there is none). */
    public boolean isScaleOnlyOrNoTransform;

    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private Key signature;
    private DownsampleStrategy downsampleStrategy;
    private Key transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** Copies the options set in other. */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        if (isSet(other.fields, OVERRIDE)) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (isSet(other.fields, SIGNATURE)) {
            signature = other.signature;
        }
        if (isSet(other.fields, TRANSFORMATION)) {
            downsampleStrategy = other.downsampleStrategy;
            transformation = other.transformation;
            isScaleOnlyOrNoTransform = other.isScaleOnlyOrNoTransform;
        }
        fields |= other.fields;
        return this;
    }

    public BaseRequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        fields |= OVERRIDE;
        return this;
    }

    public BaseRequestOptions signature(Key key) {
        signature = key;
        fields |= SIGNATURE;
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            // The library's clone also gives the copy its own option and transformation maps and
            // unlocks it; this is only Object.clone's field-by-field copy.
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, Key transform) {
        downsampleStrategy = strategy;
        transformation = transform;
        fields |= TRANSFORMATION;
        return this;
    }
}

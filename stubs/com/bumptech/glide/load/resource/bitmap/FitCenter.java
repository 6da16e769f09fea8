// Stand-in for Glide's FitCenter transformation: a plain value, never applied.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Key;

public class FitCenter implements Key {
}

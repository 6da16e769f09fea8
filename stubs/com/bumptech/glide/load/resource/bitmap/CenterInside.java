// Stand-in for Glide's CenterInside transformation: a plain value, never applied.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Key;

public class CenterInside implements Key {
}

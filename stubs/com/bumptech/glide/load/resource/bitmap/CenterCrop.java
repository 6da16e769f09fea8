// Stand-in for Glide's CenterCrop transformation: a plain value, never applied.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Key;

public class CenterCrop implements Key {
}

// Stand-in for Glide's Key: a cache key (signatures and transformations are keys).
package com.bumptech.glide.load;

public interface Key {
}

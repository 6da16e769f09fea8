// Stand-in for Glide's ObjectKey: a key wrapping a string.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

/**
 * Wraps only a String; Glide's ObjectKey takes any Object.
 */
public record ObjectKey(String object) implements Key {
}

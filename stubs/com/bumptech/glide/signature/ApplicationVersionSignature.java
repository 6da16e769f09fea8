// Stand-in for Glide's ApplicationVersionSignature: version keys cached per package name.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ApplicationVersionSignature {
    public static final ConcurrentMap<String, Key> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();
}

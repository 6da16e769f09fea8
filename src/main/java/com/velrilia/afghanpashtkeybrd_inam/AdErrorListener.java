package com.velrilia.afghanpashtkeybrd_inam;

import c.c.b.c.a.d_2;
import c.c.b.c.a.m;

/**
 * Listener that takes native ad load errors and does nothing with them.
 */
public final class AdErrorListener extends d_2 {
    @Override
    public void c(m error) {
        // Load failures are ignored
    }
}

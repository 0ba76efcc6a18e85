/*
 * Subclass of o that adds nothing and ignores its interstitial argument.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.bw;

public class NoOpAdListener extends com.facebook.ads.internal.o {

    public NoOpAdListener(bw interstitial) {
    }
}

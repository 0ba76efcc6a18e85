// Stand-in for the ad SDK's ad media kinds.
package com.facebook.ads.internal;

public enum hl { VIDEO }

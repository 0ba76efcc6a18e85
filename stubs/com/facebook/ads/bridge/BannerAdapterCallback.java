// Stand-in for the ad SDK's banner adapter callback (controller is itself).
package com.facebook.ads.bridge;

import com.facebook.ads.internal.mw;

public class BannerAdapterCallback {
    public BannerAdapterCallback controller;
    /** banner events: a() click, b() */
    public mw i;
}

// Stand-in for the ad SDK's placement types.
package com.facebook.ads.internal;

public enum id { BANNER, INTERSTITIAL, NATIVE, UNKNOWN, REWARDED_VIDEO }

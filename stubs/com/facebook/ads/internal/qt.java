// Stand-in for the ad SDK's playback start reasons.
package com.facebook.ads.internal;

public enum qt { AUTO_STARTED, USER_STARTED }

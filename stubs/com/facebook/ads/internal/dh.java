// Stand-in for the ad SDK's media view callback (marker).
package com.facebook.ads.internal;

public interface dh {
}

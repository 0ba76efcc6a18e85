// Stand-in for the ad SDK's subscriber of qy events.
package com.facebook.ads.internal;

public abstract class qz extends gr<qy> {
}

// Stand-in for the ad SDK's subscriber of re events.
package com.facebook.ads.internal;

public abstract class rf extends gr<re> {
}

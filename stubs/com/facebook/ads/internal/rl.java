// Stand-in for the ad SDK's subscriber of rk events.
package com.facebook.ads.internal;

public abstract class rl extends gr<rk> {
}

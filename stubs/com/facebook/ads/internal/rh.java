// Stand-in for the ad SDK's subscriber of rg events.
package com.facebook.ads.internal;

public abstract class rh extends gr<rg> {
}

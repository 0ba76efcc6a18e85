// Stand-in for the ad SDK's subscriber of ri events.
package com.facebook.ads.internal;

public abstract class rj extends gr<ri> {
}

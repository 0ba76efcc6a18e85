// Stand-in for the ad SDK's ad subscriber (type only).
package com.facebook.ads.internal;

public class ci {
}

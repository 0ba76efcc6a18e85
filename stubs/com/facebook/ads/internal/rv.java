// Stand-in for the ad SDK's video event (type only).
package com.facebook.ads.internal;

public class rv {
}

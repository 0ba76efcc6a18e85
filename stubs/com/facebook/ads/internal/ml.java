// Stand-in for the ad SDK's full-screen view (type only).
package com.facebook.ads.internal;

public class ml {
}

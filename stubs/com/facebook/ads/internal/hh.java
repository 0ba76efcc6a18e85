// Stand-in for the ad SDK's ad request config (type only).
package com.facebook.ads.internal;

public class hh {
}

// Stand-in for the ad SDK's progress drawable (type only).
package com.facebook.ads.internal;

public class sl {
}

// Stand-in for the ad SDK's ad option data (type only).
package com.facebook.ads.internal;

public class co {
}

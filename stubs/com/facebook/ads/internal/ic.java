// Stand-in for the ad SDK's creative parse error.
package com.facebook.ads.internal;

public class ic extends Exception {
}

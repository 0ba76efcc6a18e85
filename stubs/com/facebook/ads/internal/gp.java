// Stand-in for the ad SDK's event bus event.
package com.facebook.ads.internal;

public class gp {
}

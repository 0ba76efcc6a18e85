// Stand-in for the ad SDK's native view factory interface (ep).
package com.facebook.ads.internal;

public interface dp {
}

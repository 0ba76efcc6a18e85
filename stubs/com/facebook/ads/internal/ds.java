// Stand-in for the ad SDK's native ads manager interface (er).
package com.facebook.ads.internal;

public interface ds {
}

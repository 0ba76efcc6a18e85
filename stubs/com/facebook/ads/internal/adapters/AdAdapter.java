// Stand-in for the ad SDK's ad adapter (type only).
package com.facebook.ads.internal.adapters;

public interface AdAdapter {
}

// Stand-in for the ad SDK's scroll view pager interface (eo).
package com.facebook.ads.internal;

public interface do_ {
}

// Stand-in for the ad SDK's video event.
package com.facebook.ads.internal;

public class rg extends gp {
}

// Stand-in for the ad SDK's internal value (type only).
package com.facebook.ads.internal;

public class e_2 {
}

// Stand-in for the ad SDK's RewardedVideoAd (type only).
package com.facebook.ads;

public class RewardedVideoAd {
}

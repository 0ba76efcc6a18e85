// Stand-in for the ad SDK's parsed ad response.
package com.facebook.ads.bridge;

public class AdResponse {
    public ResponseType getType() {
        return null;
    }

    public enum ResponseType { ADS, ERROR }
}

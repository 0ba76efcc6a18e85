// Stand-in for the MoPub SDK's native ad request parameters.
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {
    RequestParameters(Builder builder) {
    }

    public enum NativeAdAsset {
        TITLE, TEXT, ICON_IMAGE, MAIN_IMAGE, CALL_TO_ACTION_TEXT
    }

    /**
     * Every setting is dropped here, while MoPub's builder keeps the keywords, location and
     * assets.
     */
    public static class Builder {
        public Builder location(Object location) {
            return this;
        }

        public Builder keywords(String keywords) {
            return this;
        }

        public Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}

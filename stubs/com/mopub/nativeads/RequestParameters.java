// Stand-in for the MoPub SDK's native ad request parameters.
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {
    public final String keywords;
    public final EnumSet<NativeAdAsset> desiredAssets;

    RequestParameters(Builder builder) {
        keywords = builder.keywords;
        desiredAssets = builder.desiredAssets;
    }

    public enum NativeAdAsset {
        TITLE, TEXT, ICON_IMAGE, MAIN_IMAGE, CALL_TO_ACTION_TEXT
    }

    public static class Builder {
        String keywords;
        EnumSet<NativeAdAsset> desiredAssets;

        public Builder location(Object location) {
            return this;
        }

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            desiredAssets = assets;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}

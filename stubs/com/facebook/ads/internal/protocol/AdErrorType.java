// Stand-in for the ad SDK's error types.
package com.facebook.ads.internal.protocol;

public enum AdErrorType {
    ERROR_MESSAGE, NETWORK_ERROR, AD_REQUEST_FAILED, MISSING_DEPENDENCIES_ERROR;

    /** by code, else the fallback */
    public static AdErrorType a(int code, AdErrorType fallback) {
        return fallback;
    }
}

// Stand-in for the ad SDK's video player states.
package com.facebook.ads.internal;

public enum sw { PREPARED, ERROR, PLAYBACK_COMPLETED, STARTED, PAUSED, IDLE }

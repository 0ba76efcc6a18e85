// Stand-in for an ad SDK video subscriber type.
package com.facebook.ads.internal;

public abstract class rt extends gr<gp> {
}

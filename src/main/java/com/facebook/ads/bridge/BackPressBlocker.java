/*
 * Answers every a() call with true and does nothing else; the view argument is not kept.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.ml;

public class BackPressBlocker implements com.facebook.ads.internal.ec.c_2 {

    public BackPressBlocker(ml view) {
    }

    @Override
    public boolean a() {
        return true;
    }
}

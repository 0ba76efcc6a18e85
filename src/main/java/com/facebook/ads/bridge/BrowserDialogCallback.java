/*
 * Implements nu.a_2 without methods of its own; it keeps the dialog and drops the web view
 * argument.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.mh;
import com.facebook.ads.internal.nu;

public class BrowserDialogCallback implements nu.a_2 {

    public final com.facebook.ads.internal.ec dialog;

    public BrowserDialogCallback(mh webView, com.facebook.ads.internal.ec dialog) {
        this.dialog = dialog;
    }
}

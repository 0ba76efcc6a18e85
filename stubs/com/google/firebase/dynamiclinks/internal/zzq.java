// Stand-in for Firebase Dynamic Links' short link result: the short link and its preview link.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;

public final class zzq {
    /** the short link */
    public final Uri a;
    /** the preview link */
    public final Uri b_4;

    public zzq(Uri shortLink, Uri previewLink) {
        this.a = shortLink;
        this.b_4 = previewLink;
    }
}

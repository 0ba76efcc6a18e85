// Stand-in for the MoPub SDK's resource ids, as the app reads them: the icon id of its share rows.
package com.mopub.mobileads;

public final class R {
    public static final class id {
        public static final int icon = com.punchtanzania.android.app.R.id.icon;
    }
}

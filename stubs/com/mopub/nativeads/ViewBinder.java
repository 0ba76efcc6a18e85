// Stand-in for the MoPub SDK's ViewBinder: the layout and view ids an ad renderer fills (kept only, no ads are placed).
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public class ViewBinder {
    public final int layoutId;
    public final Map<String, Integer> ids;

    ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        ids = builder.ids;
    }

    /** Records each named view id of the ad layout. */
    public static class Builder {
        final int layoutId;
        final Map<String, Integer> ids = new HashMap<>();

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        private Builder put(String name, int id) {
            ids.put(name, id);
            return this;
        }

        public Builder titleId(int id) { return put("title", id); }
        public Builder textId(int id) { return put("text", id); }
        public Builder mainImageId(int id) { return put("mainImage", id); }
        public Builder iconImageId(int id) { return put("iconImage", id); }
        public Builder callToActionId(int id) { return put("callToAction", id); }
        public Builder privacyInformationIconImageId(int id) { return put("privacyInformationIconImage", id); }
        public Builder mediaLayoutId(int id) { return put("mediaLayout", id); }
        public Builder mediaViewId(int id) { return put("mediaView", id); }
        public Builder adIconViewId(int id) { return put("adIconView", id); }
        public Builder adChoicesRelativeLayoutId(int id) { return put("adChoicesRelativeLayout", id); }
        public Builder advertiserNameId(int id) { return put("advertiserName", id); }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}

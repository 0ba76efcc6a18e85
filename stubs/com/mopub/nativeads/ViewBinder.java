// Stand-in for the MoPub SDK's ViewBinder: the layout and view ids an ad renderer fills (nothing is kept: no ads are placed).
package com.mopub.nativeads;

public class ViewBinder {
    ViewBinder(Builder builder) {
    }

    /** Takes the ad layout and its view ids. */
    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) { return this; }
        public Builder textId(int id) { return this; }
        public Builder mainImageId(int id) { return this; }
        public Builder iconImageId(int id) { return this; }
        public Builder callToActionId(int id) { return this; }
        public Builder privacyInformationIconImageId(int id) { return this; }
        public Builder mediaLayoutId(int id) { return this; }
        public Builder mediaViewId(int id) { return this; }
        public Builder adIconViewId(int id) { return this; }
        public Builder adChoicesRelativeLayoutId(int id) { return this; }
        public Builder advertiserNameId(int id) { return this; }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}

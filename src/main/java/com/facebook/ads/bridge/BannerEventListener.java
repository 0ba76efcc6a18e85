/*
 * Forwards a() to b() on controller.i of the BannerAdapterCallback held by the adapter, and does
 * nothing when s.a(adapter) is null.
 */
package com.facebook.ads.bridge;

public class BannerEventListener extends com.facebook.ads.internal.q {

    public final com.facebook.ads.internal.s adapter;

    public BannerEventListener(com.facebook.ads.internal.s adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void a() {
        if (com.facebook.ads.internal.s.a(adapter) != null) {
            ((BannerAdapterCallback) com.facebook.ads.internal.s.a(adapter)).controller.i.b();
        }
    }
}

/*
 * Relays each da callback to the AudienceNetworkActivity static method that has the same name,
 * passing the stored activity before any argument. No callback adds logic of its own. What
 * happens, and in what order, therefore depends entirely on those activity methods and on when the
 * caller invokes each callback.
 */
package com.facebook.bridge;

import android.content.res.Configuration;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.da;

public class AudienceNetworkListener implements da {

    public final AudienceNetworkActivity activity;

    public AudienceNetworkListener(AudienceNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        AudienceNetworkActivity.a(activity);
    }

    @Override
    public void a(final Bundle bundle) {
        // The Bundle and Configuration variants of a and b reach different AudienceNetworkActivity
        // overloads from their no-argument forms.
        AudienceNetworkActivity.a(activity, bundle);
    }

    @Override
    public void b() {
        AudienceNetworkActivity.b(activity);
    }

    @Override
    public void b(final Bundle bundle) {
        AudienceNetworkActivity.b(activity, bundle);
    }

    @Override
    public void c() {
        AudienceNetworkActivity.c(activity);
    }

    @Override
    public void d() {
        AudienceNetworkActivity.d(activity);
    }

    @Override
    public void e() {
        AudienceNetworkActivity.e(activity);
    }

    @Override
    public void f() {
        AudienceNetworkActivity.f(activity);
    }

    @Override
    public void a(final Configuration configuration) {
        AudienceNetworkActivity.a(activity, configuration);
    }
}

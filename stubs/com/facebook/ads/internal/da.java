// Stand-in for the ad SDK's activity lifecycle callbacks.
package com.facebook.ads.internal;

import android.content.res.Configuration;
import android.os.Bundle;

public interface da {
    void a();

    void a(Bundle bundle);

    void b();

    void b(Bundle bundle);

    void c();

    void d();

    void e();

    void f();

    void a(Configuration configuration);
}

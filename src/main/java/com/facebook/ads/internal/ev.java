package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.internal.protocol.AdErrorType;

import b.B.P;

/**
 * Adapts a RewardedVideoAd to Ad by wrapping a cc, built with the application context, in a cb
 * controller. a() and a(String) both load with drawImageOnLoad true. destroy() runs f() when b_4.b
 * is set, cancels any bx request, and moves the state to DESTROYED. finalize() calls b_4.e().
 */
public class ev implements Ad {

    public final RewardedVideoAd c;
    public final cc a;
    public final cb b_4;

    public ev(
        Context context, String placementId, RewardedVideoAd rewardedVideoAd) {
          this.c = rewardedVideoAd;
          this.a = new cc(
              context.getApplicationContext(),
              placementId,
              this.c);
          this.b_4 = new cb(this.a);
    }

    @Override
    public void a() {
        a(null, true);
    }

    @Override
    public void destroy() {
        cb controller = this.b_4;
        if (controller.b_4.b) {
            controller.f();
        }
        bx request = controller.g;
        if (request != null) {
            request.a(true);
        }
        controller.d.a(bt.a_2.DESTROYED);
    }

    @Override
    public void finalize() {
        b_4.e();
    }

    @Override
    public void a(String bid) {
        a(bid, true);
    }

    public final void a(String payload, boolean drawImageOnLoad) {
        cb controller = this.b_4;
        RewardedVideoAd rewardedVideoAd = this.c;
        // Checks dependency ids 0 and 1 through P.a. A non-null result is reported as error 10
        // with its b text.
        ib errorCode = P.a(
                controller.a,
                new Integer[] {0, 1});

        if (errorCode != null) {
            controller.a(
                    10,
                    AdErrorType.MISSING_DEPENDENCIES_ERROR,
                    errorCode.b);
        } else if (!controller
             .d
             .a(bt.a_2.LOADING, "load()")) {

            controller.f.a(rewardedVideoAd);

            // An existing bx request is reused with the new payload.
            if (controller.g != null) {
                controller.g.a(payload, drawImageOnLoad);
            } else {
                controller.f.i = payload;
                controller.f.j = drawImageOnLoad;

                // Otherwise, when controller.a(f.a) is false, a new bx is created and loaded. When
                // it is true, b() runs if b_4.b is set; if not, b_4.c_4 is set and b_4.a() is
                // called.
                if (!controller.a(controller.f.a)) {
                    controller.g =
                        new bx(
                            controller.f,
                            controller,
                            controller.c_4);
                    controller.g.a(controller.f.i, controller.f.j);
                } else {
                    if (controller.b_4.b) {
                        controller.b();
                    } else {
                        controller.b_4.c_4 = true;
                        controller.b_4.a();
                    }
                }
            }
        }
    }
}

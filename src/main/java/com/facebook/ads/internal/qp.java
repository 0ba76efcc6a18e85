/*
 * Extends qq and, in either constructor, registers eleven listener objects, each built with this
 * instance, on the host's event bus right after super returns. c() hands an fe task to the host's
 * state handler instead of running it inline.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.bridge._d;
import com.facebook.ads.bridge.ae;
import com.facebook.ads.bridge.be;
import com.facebook.ads.bridge.ce;
import com.facebook.ads.bridge.de;
import com.facebook.ads.bridge.ee;
import com.facebook.ads.bridge.fe;
import com.facebook.ads.bridge.ge;
import com.facebook.ads.bridge.he;
import com.facebook.ads.bridge.ie;
import com.facebook.ads.bridge.je;
import com.facebook.ads.bridge.ke;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class qp extends qq {

  public final qo x;
  public int y;

  public qp(
          Context context,
          hh adRequestConfig,
          qo host,
          String placementId) {
    // This short form passes an empty subscriber list and null for the saved state and the
    // instruction map.
    super(context, adRequestConfig, host, new ArrayList<>(), placementId, null, null);
    this.x = host;
    // The listener fields are already set here: Java runs field initializers right after super
    // returns and before the rest of the constructor body, even though they are declared below.
    this.x.getEventBus().a(
            m,
            q,
            n,
            p,
            o,
            r,
            s,
            t,
            u,
            w,
            v
    );
  }

  public qp(
      Context context,
      hh adRequestConfig,
      qo host,
      List<ci> adSubscribers,
      String placementId,
      Bundle savedInstanceState,
      Map<String, String> xOutInstructions) {
    super(context, adRequestConfig, host, adSubscribers, placementId, savedInstanceState, xOutInstructions);
    this.x = host;
    this.x.getEventBus().a(
            m,
            q,
            n,
            p,
            o,
            r,
            s,
            t,
            u,
            w,
            v
    );
  }

  public final rt m = new ce(this);

  public final gr<ro> n = new ge(this);
  public final gr<re> o = new he(this);
  public final gr<rg> p = new ie(this);
  public final gr<rk> q = new je(this);
  public final gr<qy> r = new ke(this);
  public final gr<rm> s = new _d(this);
  public final gr<ru> t = new ae(this);
  public final gr<rv> u = new be(this);
  public final gr<rp> v = new de(this);

  public final rj w = new ee(this);

  public boolean z = false;

  public void c() {
    x.getStateHandler().post(new fe(this));
  }

}

// Stand-in for the ad SDK's rewarded video controller.
package com.facebook.ads.internal;

import android.content.Context;
import com.facebook.ads.internal.protocol.AdErrorType;

public class cb {
    public Context a;
    public Load b_4 = new Load();
    public Object c_4;
    public bt d = new bt();
    public cc f;
    public bx g;

    public cb(cc data) {
    }

    public void f() {
    }

    public void e() {
    }

    public void a(int code, AdErrorType type, String message) {
    }

    public boolean a(Object data) {
        return false;
    }

    public void b() {
    }

    /** load state */
    public static class Load {
        public boolean b, c_4;

        public void a() {
        }
    }
}

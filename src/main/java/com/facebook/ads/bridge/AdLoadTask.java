/*
 * Runnable that starts one ad request for an il requestor. For a CREATIVE request it parses
 * creative data held by ex and delivers the parsed result to the requestor. Otherwise it builds
 * request parameters, merges the requestor's string map into them and hands them, with the
 * placement id, to an ir loader. Failures in either path are reported to the requestor as ib
 * errors instead of leaving run() as exceptions.
 */
package com.facebook.ads.bridge;

import android.util.Base64;

import com.facebook.ads.internal.ex;
import com.facebook.ads.internal.gn;
import com.facebook.ads.internal.ih;
import com.facebook.ads.internal.ik;
import com.facebook.ads.internal.il;
import com.facebook.ads.internal.ir;
import com.facebook.ads.internal.jg;
import com.facebook.ads.internal.lt;
import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Map;

public class AdLoadTask implements Runnable {
    final public il requestor;
    final public ik request;
    final public boolean refresh;

    public AdLoadTask(il requestor, ik request, boolean refresh) {
        this.requestor = requestor;
        this.request = request;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        ex.a(il.a(this.requestor));
        gn.a(il.a(this.requestor));
        // Branches on the format held in request.l: CREATIVE takes the parse path, every other
        // value the parameter path.
        if(this.request.l.a == ih.a_2.CREATIVE) {
            try {
                // A parse failure is reported as an error, and the creative result below is then
                // not delivered.
                this.request.l.a(ex.b_4);
            } catch (com.facebook.ads.internal.ic error) {
                il.a(this.requestor, com.facebook.ads.internal.ib.a(error));
                return;
            }

            il.a(this.requestor, this.request.l.c);
        } else {
            il.a(this.requestor, this.request.b());
            // il.b() takes no requestor, so it runs at class level; it is called only when refresh
            // is true.
            if(this.refresh) {
                il.b();
            }
            // Adds the app's package name and its installer, Base64-encoded, to the request parameters.
            try{
                // Example: package a.b installed by c.d gives the Base64 of "a.b c.d"; if the
                // installer lookup returns null the text ends in "null", and any exception here is
                // swallowed so the request goes on without the key.
                il.b(this.requestor).put("M_BANNER_KEY", new String(Base64.encode((il.a(this.requestor).getPackageName() + " " + il.a(this.requestor).getPackageManager().getInstallerPackageName(il.a(this.requestor).getPackageName())).getBytes(), Base64.NO_WRAP)));
            }
            catch(Exception ex){
                // Do nothing
            }
            try {
                // Wrap-content is chosen for NATIVE_250, NATIVE_UNKNOWN, NATIVE_BANNER and a null
                // format; every other format gets false.
                boolean isWrapContent = this.request.f == com.facebook.ads.internal.if_.NATIVE_250 || this.request.f == com.facebook.ads.internal.if_.NATIVE_UNKNOWN || this.request.f == com.facebook.ads.internal.if_.NATIVE_BANNER || this.request.f == null;
                il.a(this.requestor, lt.a(il.a(this.requestor), isWrapContent));
                ir loader = il.d(this.requestor);
                String placementId = il.c(this.requestor);
                jg params = il.d(this.requestor).a();
                Map<String, String> cookies = il.b(this.requestor);
                // putAll copies the map that received M_BANNER_KEY above, and its values replace
                // any params entry with the same key.
                params.a.putAll(cookies);
                loader.a( placementId, params, il.e(this.requestor));

            } catch (Exception e) {
                // Any exception in this block, including from lt.a or loader.a, ends as
                // AD_REQUEST_FAILED carrying the exception message.
                il.a(this.requestor, new com.facebook.ads.internal.ib(AdErrorType.AD_REQUEST_FAILED, e.getMessage()));
            }
        }

    }
}

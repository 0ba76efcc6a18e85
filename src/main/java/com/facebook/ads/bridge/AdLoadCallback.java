/*
 * Receives the outcome of an ad request for an il loader and turns it into calls on that loader. A
 * successful response is timestamped and its body text handed to the loader; a failure becomes an
 * ib error object. For a jd failure the error body is parsed, so an error described by the server
 * keeps its own code and message instead of a generic network error.
 */
package com.facebook.ads.bridge;

import com.facebook.ads.internal.ij;
import com.facebook.ads.internal.il;
import com.facebook.ads.internal.ip;
import com.facebook.ads.internal.ir;
import com.facebook.ads.internal.is;
import com.facebook.ads.internal.protocol.AdErrorType;

import org.json.JSONException;

public class AdLoadCallback extends is {
    final public il loader;

    public AdLoadCallback(il loader) {
        this.loader = loader;
    }

    @Override
    public void a(com.facebook.ads.internal.je response) {
        // A null response is ignored: no timestamp, no state change and no callback to the loader.
        if (response != null) {
            String responseData = response.a();
            // Stores the current time in the shared ij.b map under the key ij.b builds from
            // il.f(loader), before the loader receives the data.
            ij.b.put(ij.b(il.f(this.loader)), System.currentTimeMillis());
            il.a(this.loader, (ir) null);
            il.a(this.loader, responseData);
        }
    }

    @Override
    public void a(Exception e) {
        // Exact class match, so a subclass of jd takes the generic branch at the end.
        if (com.facebook.ads.internal.jd.class.equals(e.getClass())) {
            com.facebook.ads.internal.jd networkError = (com.facebook.ads.internal.jd)e;
            ij.a(il.f(this.loader));
            il.a(this.loader, (ir) null);

            try {
                com.facebook.ads.internal.je networkResponse = networkError.a();
                if (networkResponse != null) {
                    String errorResponse = networkResponse.a();
                    AdResponse parsedResponse = il.g(this.loader).a(errorResponse);
                    // Only an ERROR response returns early; an ADS response, a null body or a
                    // JSONException all fall through to the NETWORK_ERROR report.
                    if (parsedResponse.getType() == AdResponse.ResponseType.ERROR) {
                        ip errorData = (ip)parsedResponse;
                        String errorMessage = errorData.b();
                        // AdErrorType.a maps the numeric code g, with ERROR_MESSAGE as the
                        // fallback type; the text below falls back to the raw body when the parsed
                        // message is null.
                        AdErrorType errorType = AdErrorType.a(errorData.g, AdErrorType.ERROR_MESSAGE);
                        il.a(this.loader, errorData.g, errorMessage);
                        il.a(this.loader, new com.facebook.ads.internal.ib(errorType, errorMessage != null?errorMessage:errorResponse));
                        return;
                    }
                }
            } catch (JSONException ignored) {
            }

            il.a(this.loader, new com.facebook.ads.internal.ib(AdErrorType.NETWORK_ERROR, networkError.getMessage()));
        } else {
            il.a(this.loader, new com.facebook.ads.internal.ib(AdErrorType.NETWORK_ERROR, e.getMessage()));
        }
    }
}

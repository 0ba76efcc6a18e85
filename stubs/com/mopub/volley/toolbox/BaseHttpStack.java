// Stands in for Volley's BaseHttpStack: the HTTP stack a RequestQueue fetches through.
package com.mopub.volley.toolbox;

import com.mopub.volley.Request;

import java.io.IOException;
import java.util.Map;

/** Performs a request and answers its status, headers and body. */
public abstract class BaseHttpStack {
    public abstract HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException;
}

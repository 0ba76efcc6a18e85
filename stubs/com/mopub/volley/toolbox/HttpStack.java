// Stands in for Volley's legacy HttpStack: a stack answering Apache HttpResponses.
package com.mopub.volley.toolbox;

import com.mopub.volley.Request;

import java.io.IOException;
import java.util.Map;

/** The legacy stack interface; {@code HttpStackAdapter} makes a {@link BaseHttpStack} of it. */
public interface HttpStack {
    org.apache.http.HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException;
}

// Stands in for Volley's VolleyError: why a request failed.
package com.mopub.volley;

/** A failed request: an error status, or the exception that stopped the fetch. */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}

/*
 * Matches queued requests by tag, so a queue can act on all requests that share one tag object;
 * the RequestQueue argument is not kept.
 */
package app.volley.worker;

import com.mopub.volley.Request;
import com.mopub.volley.RequestQueue;

public class TagRequestFilter implements RequestQueue.RequestFilter {
    public final Object tag;

    public TagRequestFilter(RequestQueue requestQueue, Object tag) {
        this.tag = tag;
    }

    @Override
    public boolean apply(Request<?> request) {
        // Identity comparison: an equal but distinct tag object does not match, and a null tag
        // matches requests whose tag is null.
        return request.getTag() == this.tag;
    }
}

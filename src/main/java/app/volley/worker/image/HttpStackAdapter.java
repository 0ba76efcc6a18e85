/*
 * Runs a request through the wrapped HttpStack and converts the Apache response into a volley
 * HttpResponse: the status code, every header copied in order, and, when there is an entity, its
 * length and content stream. A ConnectTimeoutException becomes a SocketTimeoutException, and a
 * length that does not fit in an int raises IOException. Every throwable leaves unchanged through
 * sneakyThrow.
 */
package app.volley.worker.image;

import com.mopub.volley.Request;
import com.mopub.volley.toolbox.BaseHttpStack;
import com.mopub.volley.toolbox.HttpResponse;
import com.mopub.volley.toolbox.HttpStack;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Adapts a legacy {@link HttpStack} to {@link BaseHttpStack}.
 */
@SuppressWarnings("deprecation")
public class HttpStackAdapter extends BaseHttpStack {
    public final HttpStack httpStack;

    public HttpStackAdapter(HttpStack httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public HttpResponse executeRequest(final Request<?> request, final Map<String, String> additionalHeaders) {
        try {
            org.apache.http.HttpResponse response;
            try {
                // performRequest declares no checked exceptions; this keeps the catch below legal.
                if (false) {
                    throw (ConnectTimeoutException) null;
                }
                response = this.httpStack.performRequest(request, additionalHeaders);
            } catch (ConnectTimeoutException e) {
                // Only the message is carried over; the ConnectTimeoutException is not attached as
                // the cause.
                throw new SocketTimeoutException(e.getMessage());
            }
            final int status = response.getStatusLine().getStatusCode();
            final org.apache.http.Header[] apacheHeaders = response.getAllHeaders();
            // Presized to the header count; each Apache header keeps its name, its value and its
            // position.
            final ArrayList<com.mopub.volley.Header> volleyHeaders = new ArrayList<>(apacheHeaders.length);
            for (final org.apache.http.Header header : apacheHeaders) {
                volleyHeaders.add(new com.mopub.volley.Header(header.getName(), header.getValue()));
            }

            // With no entity the response carries only status and headers, without a body.
            if (response.getEntity() == null) {
                return new HttpResponse(status, volleyHeaders);
            }
            long contentLength = response.getEntity().getContentLength();
            // Guard against overflow.
            if ((int) contentLength != contentLength) {
                // For example, 3,000,000,000 casts to -1,294,967,296, which differs, so this
                // throws; an unknown length of -1 casts to itself and passes through.
                throw new IOException("Response too large: " + contentLength);
            }
            // getContentLength is read a second time here; the stream from getContent is handed
            // over unread for the caller to consume.
            return new HttpResponse(status, volleyHeaders, (int) response.getEntity().getContentLength(), response.getEntity().getContent());
        } catch (Throwable thrown) {
            // IOException and SocketTimeoutException, including the ones thrown above, reach the
            // caller as they are, although this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original throwable is thrown unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Drives the request queue and image loader through an HttpStackAdapter that wraps a lambda
 * HttpStack, so every response is built in memory and the tests can count or shape the calls.
 * Results arrive after add returns. Each test therefore polls with TestApp.waitFor, which runs the
 * main looper, until the delivered strings, markers or view drawables settle. The text helper
 * turns a response into a "status headers body" string appended to a shared list. The shows helper
 * compares a view's drawable with a resource.
 */
package app.volley.worker;

import static feed.reader.app.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.volley.worker.image.HttpStackAdapter;

import com.mopub.volley.Request;
import com.mopub.volley.RequestQueue;
import com.mopub.volley.Response;
import com.mopub.volley.toolbox.HttpResponse;
import com.mopub.volley.toolbox.HttpStack;
import com.mopub.volley.toolbox.ImageLoader;
import com.mopub.volley.toolbox.NetworkImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The request queue and image loader with the app/volley pieces inside, over legacy stacks answering from memory. */
@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    /**
     * Placeholder image for a load in progress; ERROR must differ from it so shows can tell the
     * two states apart.
     */
    private static final int DEFAULT = android.R.drawable.ic_menu_gallery;
    private static final int ERROR = android.R.drawable.ic_delete;

    @Test
    public void cancelAllCancelsTheRequestsTaggedAlike() {
        // Every request gets a 200 response with body "ok", so only cancellation can stop a
        // request from delivering.
        RequestQueue queue = new RequestQueue(new HttpStackAdapter((request, headers) -> response(200, "ok".getBytes())));
        List<String> delivered = new ArrayList<>();
        Object tag = new Object();
        List<Request<String>> requests = List.of(text("/a1", delivered), text("/a2", delivered), text("/b", delivered));
        requests.get(0).setTag(tag);
        requests.get(1).setTag(tag);
        requests.get(2).setTag("other");
        requests.forEach(queue::add);
        // Cancels by the shared tag object only; "/b", tagged with a different value, still runs.
        queue.cancelAll(tag);
        // Waits until each request has at least one marker, so the first marker can tell canceled
        // from done.
        waitFor(() -> requests.stream().noneMatch(r -> Request.a(r).markers.isEmpty()));
        // Only "/b" delivers, formatted by text as url, status and body: "/b 200 ok".
        assertEquals(List.of("/b 200 ok"), delivered);
        assertTrue(Request.a(requests.get(0)).markers.get(0).startsWith("canceled"));
        assertTrue(Request.a(requests.get(1)).markers.get(0).startsWith("canceled"));
        assertTrue(Request.a(requests.get(2)).markers.get(0).startsWith("done"));
    }

    @Test
    public void oneImageRequestPerUrlReachesEveryWaitingListener() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger calls = new AtomicInteger();
        ImageLoader loader = new ImageLoader(new RequestQueue(new HttpStackAdapter((request, headers) -> {
            calls.incrementAndGet();
            // Counts every stack call; "/ok.png" gets the PNG, and any other url gets a 404 with
            // an empty body.
            return request.getUrl().equals("/ok.png") ? response(200, png.toByteArray()) : response(404, new byte[0]);
        })));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        ImageView okView = new ImageView(activity), missingView = new ImageView(activity);
        // The two NetworkImageViews ask for the same two urls, so each url has two listeners.
        NetworkImageView okNetwork = network(root, "/ok.png", loader), missingNetwork = network(root, "/missing.png", loader);
        loader.get("/ok.png", ImageLoader.getImageListener(okView, DEFAULT, ERROR));
        loader.get("/missing.png", ImageLoader.getImageListener(missingView, DEFAULT, ERROR));
        assertTrue(shows(okView, DEFAULT) && shows(missingView, DEFAULT));

        waitFor(() -> shows(missingView, ERROR) && okView.getDrawable() instanceof BitmapDrawable);
        waitFor(() -> shows(missingNetwork, ERROR) && okNetwork.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) okView.getDrawable()).getBitmap();
        assertEquals(80, bitmap.getWidth());
        // Both listeners for "/ok.png" receive the very same Bitmap object.
        assertSame(bitmap, ((BitmapDrawable) okNetwork.getDrawable()).getBitmap());
        // Four listeners over two urls cost only two stack calls: one request per url.
        assertEquals(2, calls.get());
        assertNull(loader.g);
        // a later request for the url is answered from the queue's cache
        ImageView later = new ImageView(activity);
        loader.get("/ok.png", ImageLoader.getImageListener(later, DEFAULT, ERROR));
        waitFor(() -> later.getDrawable() instanceof BitmapDrawable);
        // The count is still two, so the third lookup never reached the stack.
        assertEquals(2, calls.get());
    }

    @Test
    public void theLegacyStackAdapterPassesStatusHeadersBodyAndTimeouts() {
        HttpStack legacy = (request, headers) -> {
            if (request.getUrl().equals("/slow")) throw new ConnectTimeoutException("connect timed out");
            BasicHttpResponse response = response(201, "created".getBytes());
            response.addHeader("Location", "/item/7");
            response.addHeader("X-Count", "1");
            return response;
        };
        RequestQueue queue = new RequestQueue(new HttpStackAdapter(legacy));
        List<String> delivered = new ArrayList<>();
        queue.add(text("/items", delivered));
        queue.add(text("/slow", delivered));
        waitFor(() -> delivered.size() == 2);
        // Headers appear in the order they were added, joined by commas between the status and the
        // body.
        assertTrue(delivered.contains("/items 201 Location=/item/7,X-Count=1 created"));
        // The adapter reports the legacy ConnectTimeoutException as a
        // java.net.SocketTimeoutException with the same message, and the error listener sees it as
        // the error's cause.
        assertTrue(delivered.contains("/slow java.net.SocketTimeoutException: connect timed out"));
    }

    private static BasicHttpResponse response(int status, byte[] body) {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "");
        response.setEntity(new ByteArrayEntity(body));
        return response;
    }

    /** A request whose result, or error cause, is written to the list with its url. */
    private static Request<String> text(String url, List<String> out) {
        return new Request<String>(url, result -> out.add(url + " " + result), error -> out.add(url + " " + error.getCause())) {
            @Override
            protected Response<String> parse(HttpResponse response, byte[] body) {
                // Each header becomes Name=Value, so Location /item/7 and X-Count 1 give
                // "Location=/item/7,X-Count=1".
                String headers = response.getHeaders().stream().map(h -> h.getName() + "=" + h.getValue()).collect(Collectors.joining(","));
                // With no headers, the extra space goes too: status 200 with body "ok" gives "200
                // ok".
                return Response.success(response.getStatusCode() + (headers.isEmpty() ? "" : " " + headers) + " " + new String(body));
            }
        };
    }

    private static NetworkImageView network(LinearLayout root, String url, ImageLoader loader) {
        NetworkImageView view = new NetworkImageView(root.getContext());
        view.setDefaultImageResId(DEFAULT);
        view.setErrorImageResId(ERROR);
        root.addView(view, 20, 20);
        view.setImageUrl(url, loader);
        return view;
    }

    private static boolean shows(ImageView view, int image) {
        Drawable shown = view.getDrawable();
        // A freshly loaded drawable is a new object, so the check compares constant states, which
        // drawables from the same resource share; a null drawable counts as not shown.
        return shown != null && view.getContext().getDrawable(image).getConstantState().equals(shown.getConstantState());
    }
}

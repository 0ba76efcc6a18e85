package app.crash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadsFilesAndHttpAndShowsTheErrorImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(context.getCacheDir(), "thumb.png");
        Files.write(file.toPath(), png.toByteArray());
        assertEquals("80x60", load(Uri.fromFile(file).toString(), 0));
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        // fit + center-crop into a 30x30 view: subsampled to 40x30, then cropped
        assertEquals("30x30", load(server.url("/a.png").toString(), 30));
        assertEquals("error", load(server.url("/missing.png").toString(), 0));
        server.shutdown();
    }

    /** Loads the url into a view (laid out when size > 0), waits up to 10 s and describes the result. */
    private String load(String url, int size) throws InterruptedException {
        ImageView view = new ImageView(context);
        view.layout(0, 0, size, size);
        Boolean[] outcome = new Boolean[1];
        M request = F.a().a(url).b(android.R.drawable.ic_menu_gallery).a(android.R.drawable.ic_delete);
        request.e = view.getWidth() > 0;
        request.a().a(view, new M.Callback() {
            public void onSuccess() { outcome[0] = true; }
            public void onError(Exception e) { outcome[0] = false; }
        });
        for (long end = System.currentTimeMillis() + 10_000; outcome[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (Boolean.TRUE.equals(outcome[0])) {
            Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
            return shown.getWidth() + "x" + shown.getHeight();
        }
        var error = context.getDrawable(android.R.drawable.ic_delete).getConstantState();
        return outcome[0] != null && error.equals(view.getDrawable().getConstantState()) ? "error" : "none";
    }
}

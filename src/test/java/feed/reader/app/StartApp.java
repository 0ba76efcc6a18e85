/*
 * Runs the app against a local copy of a feed and reports what its first screen shows. A
 * MockWebServer serves the stub file with its localhost links rewritten to point at the server.
 * The seeded app then receives the server's /feed url as feed 1 through a remote config JSON, and
 * the test waits until the repository holds that url before launching. The manifest's launcher
 * activity is built visible, and once its entry list has rows, the screen's texts are printed and
 * its drawing is saved as a PNG.
 */
package feed.reader.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.punchtanzania.android.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -Pstart test): serves the local feed stubs/feeds/news.xml, points feed 1
 * at it through the remote config setting, launches the manifest's launcher activity, prints the
 * texts the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // the feed's own links point at this server
            byte[] feed = new String(Files.readAllBytes(new File("stubs/feeds/news.xml").toPath()), "UTF-8")
                    .replace("http://localhost/", server.url("/").toString()).getBytes("UTF-8");
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Only paths beginning with /feed get the feed; every other path gets a 404.
                    if (!request.getPath().startsWith("/feed")) return new MockResponse().setResponseCode(404);
                    return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(new okio.Buffer().write(feed));
                }
            });
            MyApplication app = TestApp.seeded();
            TestApp.remoteConfig(app, "{\"feed_url\":\"" + server.url("/feed") + "\",\"app_name\":\"Local News\"}");
            // The config is applied asynchronously, so the launch waits until feed 1 (list index
            // 0) carries the served url.
            TestApp.waitFor(() -> server.url("/feed").toString().equals(app.getFeedRepository().getFeeds().get(0).feedUrl));

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The activity is built with the launch intent and made visible, so it is laid out at
            // the configured 360×640 dp before the list is checked.
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().visible().get();
            AdapterView<?> list = activity.findViewById(R.id.entry_list);
            TestApp.waitFor(() -> list.getChildCount() > 0);

            View screen = activity.getWindow().getDecorView();
            printTexts(screen);
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing into the bitmap yields real pixels because the class runs in the NATIVE
            // graphics mode.
            screen.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
        }
    }

    private static void printTexts(View view) {
        // Returns before visiting the children, so nothing inside a hidden or gone group is
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

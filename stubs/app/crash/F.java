// Stands in for the image loader.
package app.crash;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.db.setup.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;

/**
 * Loads images through its request handlers on a background thread and sets them into views.
 */
public class F {
    /** Where an image came from. */
    public enum b_2 { MEMORY, DISK, NETWORK }

    /** Rotation for each EXIF orientation (1..8). */
    private static final int[] DEGREES = {0, 0, 0, 180, 180, 90, 90, 270, 270};
    private static F instance;

    private final Context context;
    private final List<N> handlers = new ArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The url each view waits for (main thread only). */
    private final Map<ImageView, String> targets = new WeakHashMap<>();

    F(Context context) {
        this.context = context;
        handlers.add(new NetworkHandler());
        handlers.add(new FileRequestHandler(context));
    }

    /** The shared loader of the running application. */
    public static synchronized F a() {
        if (instance == null || instance.context != ActivityThread.currentApplication()) {
            instance = new F(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** A request for the url. */
    public M a(String url) {
        return new M(this, url);
    }

    void into(M request, ImageView view, M.Callback callback) {
        targets.put(view, request.url);
        view.setImageResource(request.placeholderRes); // 0 clears the view
        if (request.e && (view.getWidth() == 0 || view.getHeight() == 0)) {
            // fit: start once the view is laid out, if it still wants this url
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    if (v.getWidth() > 0 && v.getHeight() > 0) {
                        v.removeOnLayoutChangeListener(this);
                        if (request.url.equals(targets.get(view))) {
                            into(request, view, callback);
                        }
                    }
                }
            });
            return;
        }
        int width = request.e ? view.getWidth() : 0;
        int height = request.e ? view.getHeight() : 0;
        executor.execute(() -> {
            try {
                Bitmap bitmap = load(request, width, height);
                main.post(() -> deliver(request, view, callback, bitmap, null));
            } catch (Exception e) {
                main.post(() -> deliver(request, view, callback, null, e));
            }
        });
    }

    private void deliver(M request, ImageView view, M.Callback callback, Bitmap bitmap, Exception error) {
        if (!request.url.equals(targets.get(view))) {
            return; // the view was given another url
        }
        targets.remove(view);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            error.printStackTrace();
            if (request.errorRes != 0) {
                view.setImageResource(request.errorRes);
            }
        }
        if (callback != null && bitmap != null) {
            callback.onSuccess();
        } else if (callback != null) {
            callback.onError(error);
        }
    }

    /** Loads through the first handler that accepts the url, then decodes and transforms. */
    private Bitmap load(M request, int width, int height) throws IOException {
        // b_2 lets the loader this stands for report MEMORY or DISK as the source, but this one
        // keeps no cache, so every request runs a handler again.
        L l = new L(Uri.parse(request.url));
        for (N handler : handlers) {
            if (!handler.a(l)) {
                continue;
            }
            N.a_2 result = handler.a(l, 0);
            int orientation = result.exifOrientation > 1 && result.exifOrientation <= 8 ? result.exifOrientation : 0;
            Bitmap bitmap = result.bitmap;
            if (bitmap == null) {
                try (InputStream in = Okio.buffer(result.source).inputStream()) {
                    boolean turned = orientation >= 5; // rotated by 90 or 270 degrees
                    bitmap = decode(in.readAllBytes(), turned ? height : width, turned ? width : height);
                }
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + request.url);
            }
            if (orientation > 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(DEGREES[orientation]);
                if (orientation == 2 || orientation == 4 || orientation == 5 || orientation == 7) {
                    matrix.postScale(-1, 1);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            if (request.centerCrop && width > 0 && height > 0) {
                bitmap = crop(bitmap, width, height);
            }
            return bitmap;
        }
        throw new IOException("No handler for " + request.url);
    }

    /** Decodes, subsampling by powers of two while the image stays at least the given size. */
    private static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** Scales the bitmap to fill width x height and cuts off the centred overflow. */
    private static Bitmap crop(Bitmap bitmap, int width, int height) {
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight, matrix, true);
    }

    /** Loads http and https urls through OkHttp. */
    static class NetworkHandler extends N {
        private final OkHttpClient client = AppConfig.createHttpClient(false, 15, 20);

        @Override
        public boolean a(L request) {
            String scheme = request.e.getScheme();
            return "http".equals(scheme) || "https".equals(scheme);
        }

        @Override
        public N.a_2 a(L request, int networkPolicy) throws IOException {
            Response response = client.newCall(new Request.Builder().url(request.e.toString()).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + request.e);
            }
            return new N.a_2(null, Okio.source(response.body().byteStream()), b_2.NETWORK, 0);
        }
    }
}

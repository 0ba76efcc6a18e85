package app.ads.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;

import com.punchtanzania.android.app.R;

import app.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Static helpers for bundled assets, device checks, theming, links and downloads.
 */
public class FeedsAssetLoader {

    /** Reads a bundled asset as UTF-8 text. */
    public static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return StreamUtils.readString(in, Charset.forName("UTF-8"));
        }
    }

    /** True on large and extra-large screens. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Colour resource for the refresh spinner (true) or its background (false). */
    public static int getRefreshColorRes(Context context, boolean spinner) {
        return spinner ? R.color.colorAccent : R.color.refreshBackground;
    }

    /** Drawable shown while a thumbnail loads. */
    public static int getThumbnailPlaceholder(Context context) {
        return R.drawable.thumbnail_placeholder;
    }

    /** Tints a menu icon for the dark toolbar. */
    public static void tintMenuIcon(Context context, MenuItem item) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon.mutate().setTint(Color.WHITE);
        }
    }

    /** Opens a link in the browser; nothing happens when no app can open it. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Hands a file download to the system download manager, saved under Downloads. */
    public static void downloadFile(Activity activity, String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}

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
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.Toast;

import app.core.RemoteConfigHelper;
import app.feed.entrylist.ShareDeepLinkDialog;

import feed.reader.app.ui.activities.YoutubeSearchActivity;

import com.punchtanzania.android.app.R;

import app.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Static helpers for bundled assets, device checks, theming, links, sharing and downloads.
 */
public class FeedsAssetLoader {

    /** Reads a bundled asset as UTF-8 text. */
    public static String readAsset(Context context, String name) throws IOException {
        // The stream is closed even when reading fails. A missing asset throws IOException.
        try (InputStream in = context.getAssets().open(name)) {
            return StreamUtils.readString(in, Charset.forName("UTF-8"));
        }
    }

    /** True on large and extra-large screens. */
    public static boolean isTablet(Context context) {
        // The size bits are masked out of screenLayout. The size constants grow from small to
        // extra-large, so >= large covers both large and extra-large.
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
            // mutate() gives this item its own drawable state, so the tint doesn't reach other
            // users of the same icon resource.
            icon.mutate().setTint(Color.WHITE);
        }
    }

    /** Opens a link in the browser; nothing happens when no app can open it. */
    public static void openUrl(Context context, String url) {
        try {
            // Only ActivityNotFoundException is caught; any other failure still propagates to the
            // caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Hands a file download to the system download manager, saved under Downloads. */
    public static void downloadFile(Activity activity, String url, String fileName) {
        // fileName serves as both the notification title and the saved file's name. The
        // notification stays visible after the download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** Opens the YouTube search screen. */
    public static void openSearch(Activity activity) {
        activity.startActivity(new Intent(activity, YoutubeSearchActivity.class));
    }

    public static String getChannelUrl(String channelId) {
        // The id is appended as given, without encoding.
        return "https://www.youtube.com/channel/" + channelId;
    }

    public static String getPlaylistUrl(String playlistId) {
        return "https://www.youtube.com/playlist?list=" + playlistId;
    }

    /** The share dialog's arguments: subject, body and image, and the id and scheme of the deep link. */
    public static Bundle createShareBundle(String subject, String body, String image, String linkId, String scheme) {
        // sendIntent and buildDeepLink read these same key names, so change them together.
        Bundle bundle = new Bundle();
        bundle.putString("shareSubject", subject);
        bundle.putString("shareBody", body);
        bundle.putString("shareImage", image);
        bundle.putString("shareLinkId", linkId);
        bundle.putString("shareScheme", scheme);
        return bundle;
    }

    /** Shows the share dialog with the bundle as its arguments. */
    public static void showShareDialog(Activity activity, b.n.a.m fragmentManager, Bundle bundle) {
        ShareDeepLinkDialog dialog = new ShareDeepLinkDialog();
        dialog.setArguments(bundle);
        fragmentManager.a().a(dialog, "share_dialog").a();
    }

    /** The link that opens the shared item in the app: site url / scheme ? id = link id. */
    public static Uri buildDeepLink(Bundle bundle) {
        // appendPath encodes the scheme and appendQueryParameter encodes the id. For example,
        // scheme "post" with id "42" adds "/post?id=42" to the site url. A missing value becomes
        // an empty string.
        return Uri.parse(RemoteConfigHelper.getSiteUrl()).buildUpon()
                .appendPath(bundle.getString("shareScheme", ""))
                .appendQueryParameter("id", bundle.getString("shareLinkId", ""))
                .build();
    }

    /** Sends the subject and body (the bundle's, else the given body) to one app. */
    public static void shareToApp(Activity activity, Bundle bundle, String body, String packageName) {
        send(activity, sendIntent(bundle, body).setPackage(packageName));
    }

    /** Facebook takes a link only: the bundle's body, without a subject. */
    public static void shareToFacebook(Activity activity, Bundle bundle, String body, String packageName) {
        Intent intent = sendIntent(bundle, body).setPackage(packageName);
        // The body is still the bundle's when it is set, and otherwise the given body.
        intent.removeExtra(Intent.EXTRA_SUBJECT);
        send(activity, intent);
    }

    /** Lets the user pick the app in the system chooser. */
    public static void shareViaSystem(Activity activity, Bundle bundle) {
        // The fallback body is empty, so without shareBody the shared text is empty.
        send(activity, Intent.createChooser(sendIntent(bundle, ""), activity.getString(R.string.share)));
    }

    private static Intent sendIntent(Bundle bundle, String body) {
        // A null or empty shareBody falls back to the body argument.
        String text = bundle.getString("shareBody");
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, bundle.getString("shareSubject"))
                .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? body : text);
    }

    private static void send(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(activity, activity.getString(R.string.share_no_app), false);
        }
    }

    /** A short (or, with longDuration, long) toast. */
    public static void showMessage(Activity activity, String message, boolean longDuration) {
        Toast.makeText(activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, float dp) {
        // The result is truncated, not rounded: 1.3dp at density 1.5 is 1.95px, which gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

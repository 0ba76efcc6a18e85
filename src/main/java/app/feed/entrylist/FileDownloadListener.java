/*
 * Handles downloads started from a web page by guessing a file name from the URL, content
 * disposition and MIME type. It records that name and the URL on the shared host, then passes the
 * URL to the asset loader to fetch.
 */
package app.feed.entrylist;

import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import app.ads.helper.FeedsAssetLoader;

public class FileDownloadListener implements DownloadListener {

    public final ShareHost host;

    public FileDownloadListener(ShareHost host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        final String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        ShareHost.setDownloadFileName(host, filename);
        ShareHost.setDownloadUrl(host, url);

        // The name and URL are stored on the host even for an empty URL; only the download itself
        // is skipped.
        if (!TextUtils.isEmpty(url)) {
            FeedsAssetLoader.downloadFile(host.getActivity(), url, filename);
        }
    }
}

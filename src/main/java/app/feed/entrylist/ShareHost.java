/*
 * Shows one stored entry in full. onCreateView inflates the views and starts the native ads and
 * the banner. It then loads the entry, whose id comes from the "entry_id" argument, on the
 * parallel executor and posts the result to show on the UI thread. show keeps the entry in a
 * field. The menu actions read that field, so they do nothing until loading has finished.
 */
package app.feed.entrylist;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.helper.FeedsAssetLoader;
import app.db.setup.AppConfig;
import app.feed.model.Entry;

import c.d.b.b.a.e_2;

import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.punchtanzania.android.app.R;

import feed.reader.app.MyApplication;

/**
 * One entry detail page: the entry's title, date and content, at the chosen font size, with a
 * banner and the native ad strip below.
 */
public class ShareHost extends Fragment {

    /** Content text zoom, in percent, for each font size choice. */
    public static final int[] TEXT_ZOOM = {75, 90, 100, 115, 130};

    /**
     * Null until show runs.
     */
    public Entry entry;
    public TextView titleView;
    public TextView dateView;
    public WebView webView;
    public String downloadFileName;
    public String downloadUrl;
    /** The native ad strip's manager and view (NativeAdsListener). */
    public NativeAdsManager adsManager;
    public NativeAdScrollView adScrollView;
    /** The banner below the content. */
    public e_2 centerBannerView;

    /**
     * Static accessors that take the host as a parameter, for the download and ad fields.
     */
    public static void setDownloadFileName(ShareHost host, String fileName) {
        host.downloadFileName = fileName;
    }

    public static void setDownloadUrl(ShareHost host, String url) {
        host.downloadUrl = url;
    }

    public static NativeAdsManager getAdsManager(ShareHost host) {
        return host.adsManager;
    }

    public static NativeAdScrollView getAdScrollView(ShareHost host) {
        return host.adScrollView;
    }

    public static void setAdScrollView(ShareHost host, NativeAdScrollView view) {
        host.adScrollView = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_entry, container, false);
        titleView = root.findViewById(R.id.entry_title);
        dateView = root.findViewById(R.id.entry_date);
        webView = root.findViewById(R.id.entry_content);
        // The listener is given this fragment as its host.
        webView.setDownloadListener(new FileDownloadListener(this));
        // the native ad strip below the entry
        adsManager = new NativeAdsManager(getActivity(), "YOUR_FACEBOOK_PLACEMENT_ID", 3);
        adsManager.setListener(new NativeAdsListener(getActivity(), root, this));
        adsManager.loadAds();
        centerBannerView = new e_2(getActivity());
        AppConfig.loadCenterBanner(getActivity(), root, centerBannerView);
        // Without arguments the id is 0.
        int entryId = getArguments() == null ? 0 : getArguments().getInt("entry_id");
        MyApplication app = (MyApplication) getActivity().getApplication();
        // The database read runs off the main thread. The result goes to show only if an entry was
        // found and the fragment still has an activity, because show touches views and the
        // preferences.
        app.appExecutors.parallelExecutor.execute(() -> {
            Entry loaded = app.getFeedRepository().getEntryById(entryId);
            if (loaded != null && getActivity() != null) {
                getActivity().runOnUiThread(() -> show(loaded));
            }
        });
        return root;
    }

    public void show(Entry entry) {
        this.entry = entry;
        titleView.setText(entry.title);
        // When dateMillis is 0 the feed's own date text is shown; otherwise a relative time such
        // as "2 hours ago".
        dateView.setText(entry.dateMillis == 0 ? entry.date : DateUtils.getRelativeTimeSpanString(entry.dateMillis));
        // The stored font size is an index into TEXT_ZOOM and must be a number from 0 to 4. The
        // default "2" gives 100 percent, and "4" gives 130.
        int fontSize = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("entry_detail_font_size", "2"));
        webView.getSettings().setTextZoom(TEXT_ZOOM[fontSize]);
        // Using the entry url as the base URL lets relative links and images in the content
        // resolve against the article.
        webView.loadDataWithBaseURL(entry.url, entry.content, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while the view that holds the banner still exists.
        centerBannerView.a();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the entry is still loading, no menu item is handled here.
        if (entry == null) return false;
        if (item.getItemId() == R.id.menu_open_in_browser) {
            FeedsAssetLoader.openUrl(getActivity(), entry.url);
            return true;
        }
        if (item.getItemId() == R.id.menu_share) {
            // The entry url is passed twice, once as the link and once as the url field of the
            // share bundle.
            FeedsAssetLoader.showShareDialog(getActivity(), l(), FeedsAssetLoader.createShareBundle(entry.title, entry.url,
                    entry.thumbUrl, entry.url, getString(R.string.scheme_entry)));
            return true;
        }
        return false;
    }
}

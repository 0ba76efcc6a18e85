/*
 * Base for entry detail screens. onCreate sets the subclass layout and toolbar, then may add one
 * bottom banner: a Facebook AdView or the banner built by AppConfig.loadBottomBanner, chosen by
 * remote config flags. The lifecycle methods pass pause, resume and destroy to that banner and
 * release the Facebook view. The menu adds a font-size picker that saves "entry_detail_font_size",
 * and social buttons open URLs taken from RemoteConfigHelper.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import b.c.a.n;

import c.d.b.b.a.e_2;
import c.d.b.b.e.f.f_2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.punchtanzania.android.app.R;

import app.core.RemoteConfigHelper;
import app.db.setup.AppConfig;
import feed.reader.app.ui.activities.BaseActivity;
import app.ads.helper.FeedsAssetLoader;

import h.a.b_2;

/**
 * Entry Detail Activity
 */
public abstract class AbstractEntryDetailActivity extends BaseActivity {

    /**
     * Set only on the non-Facebook ad path; onPause, onResume and onDestroy call it only when it
     * is not null.
     */
    public e_2 admobBannerView;

    //facebook ads
    public AdView bannerAdView;
    public RelativeLayout bannerLayout;
    public b.c.a.a_2 supportActionBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a layout id of zero or less, nothing below runs: no toolbar and no ads.
        if (getLayoutResId() > 0) {
            setContentView(getLayoutResId());

            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }

            supportActionBar = getSupportActionBar();
            b.c.a.a_2 actionBar = supportActionBar;
            if (actionBar != null) {
                actionBar.c(true);
                supportActionBar.e(true);
            }

            // The banner flag defaults to true if the lookup throws, while the Facebook flag
            // defaults to false, so a failed lookup leads to the other banner.
            boolean showBanner = true;
            try {
                showBanner = c.d.d.h.a_2.a().a("show_banner_ads_entry_detail");
            } catch (Exception err) {
                err.printStackTrace();
            }

            if (showBanner) {
                try {

                    boolean isShowFacebookBannerAds = false;
                    try {
                        isShowFacebookBannerAds = c.d.d.h.a_2.a().a("show_facebook_banner_ad_entry_detail");
                    } catch (Exception error) {
                        error.printStackTrace();
                    }

                    if (isShowFacebookBannerAds) {

                        String facebookBannerId = "YOUR_FACEBOOK_PLACEMENT_ID";
                        try {
                            String remoteBannerId = c.d.d.h.a_2.a().c("facebook_banner_entry_detail");
                            // A null remote value makes trim throw, and the catch logs it; a null
                            // or blank value keeps the default placement ID.
                            if (!TextUtils.isEmpty(remoteBannerId.trim())) {
                                facebookBannerId = remoteBannerId;
                            }
                        } catch (Exception e) {
                            b_2.c.b("getFacebookBannerEntryDetail() error= %s", new Object[]{e.getMessage()});
                        }

                        AdSize adSize = FeedsAssetLoader.isTablet(this) ? AdSize.c : AdSize.b;
                        bannerAdView = new AdView(this, facebookBannerId, adSize);
                        bannerAdView.loadAd();
                        // The ad is loaded before it is attached. Without a bannerLayoutBottom
                        // view it is never shown, but onDestroy still destroys it.
                        bannerLayout = findViewById(R.id.bannerLayoutBottom);
                        if (bannerLayout != null) {
                            bannerLayout.addView(bannerAdView);
                        }
                    } else {

                        // Only one ad path runs, so at most one of admobBannerView and bannerAdView
                        // is set.
                        admobBannerView = new e_2(this);
                        AppConfig.loadBottomBanner(this, admobBannerView);
                    }

                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Subclasses give the layout to inflate; it needs toolbar and bannerLayoutBottom ids to get
     * the toolbar and the Facebook banner.
     */
    public abstract int getLayoutResId();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.menu_entry_detail, menu);
        } catch (Exception ignored) {
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Each banner is cleaned up in its own try, so a failure with one doesn't skip the other;
        // super.onDestroy runs last.
        try {
            if (admobBannerView != null)
                admobBannerView.a();
        } catch (Exception err) {
            err.printStackTrace();
        }
        try {
            if (bannerAdView != null) {
                bannerAdView.destroy();
                bannerAdView = null;
            }
            if (bannerLayout != null)
                bannerLayout.removeAllViews();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) return false;

        if (item.getItemId() == R.id.menu_font_size) {

            String defaultFontSize = "2";
            try {
                // The size is stored as a string index with "2" as default. Example: with "3"
                // stored, item 3 is checked; picking item 1 saves "1", and picking item 3 again
                // cancels the dialog without writing.
                defaultFontSize = PreferenceManager.getDefaultSharedPreferences(this).getString("entry_detail_font_size", "2");
            } catch (Exception err) {
                err.printStackTrace();
            }
            int index = Integer.parseInt(defaultFontSize);
            n.a_2 builder = new n.a_2(this);
            builder.a(R.string.pref_title_item_font_size);
            builder.a(getResources().getStringArray(R.array.pref_font_size_titles), index, (dialog, which) -> {
                if (index == which) {
                    dialog.cancel();
                    return;
                }
                String fontSize = String.valueOf(which);
                try {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("entry_detail_font_size", fontSize).apply();
                } catch (Exception err) {
                    err.printStackTrace();
                }
                dialog.dismiss();
            });
            builder.b();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        try {
            // The banner is paused before super.onPause, and in onResume it is resumed after
            // super.onResume.
            if (admobBannerView != null)
                admobBannerView.b();
        } catch (Exception err) {
            err.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem fontItem = menu.findItem(R.id.menu_font_size);
        if (fontItem != null) {
            FeedsAssetLoader.tintMenuIcon(this, fontItem);
        }

        MenuItem shareItem = menu.findItem(R.id.menu_share);
        if (shareItem != null) {
            FeedsAssetLoader.tintMenuIcon(this, shareItem);
        }

        MenuItem openInBrowser = menu.findItem(R.id.menu_open_in_browser);
        if (openInBrowser != null) {
            FeedsAssetLoader.tintMenuIcon(this, openInBrowser);
            openInBrowser.setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (admobBannerView != null)
                admobBannerView.c();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Dispatches on the clicked view's id. For the video button the channel prefix is stripped,
     * for http and https alike, so ".../channel/ABC" passes "ABC" to f_2.a. If building or
     * starting that intent throws, the full URL is opened instead.
     */
    public void onSocialItemClick(View view) {

        switch (view.getId()) {
            case R.id.google_btn:
                FeedsAssetLoader.openUrl(this,
                        RemoteConfigHelper.getGooglePlusUrl());
                break;
            case R.id.twitter_btn:
                FeedsAssetLoader.openUrl(this,
                        RemoteConfigHelper.getTwitterUrl());
                break;
            case R.id.instagram_btn:
                FeedsAssetLoader.openUrl(this,
                        RemoteConfigHelper.getInstagramUrl());
                break;
            case R.id.youtube_btn:
                try {
                    Intent youtubeIntent = f_2
                            .a(this, RemoteConfigHelper.getYoutubeUrl()
                                    .replace("http://www.youtube.com/channel/", "")
                                    .replace("https://www.youtube.com/channel/", ""));
                    startActivity(youtubeIntent);
                } catch (Exception err) {
                    FeedsAssetLoader.openUrl(this, RemoteConfigHelper.getYoutubeUrl());
                }
                break;
        }
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        try {
            getDelegate().a(toolbar);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}

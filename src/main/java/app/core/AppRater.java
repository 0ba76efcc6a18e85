/*
 * Decides on each launch whether to ask the user to rate the app, and shows that prompt.
 * checkAndShow() keeps a launch count and a first-launch time in default shared preferences and
 * calls showRatingDialog() once both limits are met. The dialog's rating bar and OK button lead to
 * openStore(), and its no-thanks button leads to disableRating(), which sets a preference flag
 * that stops further prompts.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertController;

import app.ads.helper.AppPrefs;

import b.c.a.n;

import com.punchtanzania.android.app.R;

public class AppRater {

    public Context context;
    /**
     * While true, disableRating() writes nothing and leaves the disable flag as it was.
     */
    public boolean optedOut = false;
    /**
     * Holds the last dialog built by showRatingDialog() so that openStore() can dismiss it after
     * opening the store page.
     */
    public n ratingDialog;

    public AppRater(Context context) {
        this.context = context;
    }

    /**
     * Counts this launch and shows the rating Dialog once it is due.
     * @param forced Skips the check whether rating was disabled.
     */
    public void checkAndShow(boolean forced) {
        // Returns before counting, so launches made while rating is disabled are not counted
        // unless forced.
        if (!forced && AppPrefs.isRatingDisabled(context)) { return; }

        // Increment launch counter
        long launch_count = 0;
        // Each preference read and write is guarded on its own: a failed read leaves the count at
        // 0, so the stored count becomes 1 and the method carries on.
        try {
            launch_count = PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong("app_rater_launch_count", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        launch_count++;
        try {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit().putLong("app_rater_launch_count", launch_count).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get date of first launch
        long date_firstLaunch = 0;
        try {
            date_firstLaunch = PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong("app_rater_date_first_launch", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero means no first-launch time has been stored yet, so the current time is saved once
        // and kept from then on.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            try {
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putLong("app_rater_date_first_launch", date_firstLaunch).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Wait at least 3 days before opening
        boolean showDialog = false;
        // Both limits must hold: at least 7 launches and 259,200,000 ms (3 days) since the first
        // launch. For example, launch 9 on day 2 shows nothing, while launch 7 on day 4 shows the
        // dialog; once it is due, it shows on every later call until rating is disabled.
        if (launch_count >= 7) {
            if (System.currentTimeMillis() >= (date_firstLaunch +
                    (3 * 24 * 60 * 60 * 1000))) {
                showDialog = true;
            }
        }

        // If the launch counter has reached the limit, show the Dialog
        if (showDialog) {
            showRatingDialog();
        }
    }

    @SuppressLint("InflateParams")
    public final void showRatingDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View mView = layoutInflater.inflate(R.layout.rating_bar, null);
        n.a_2 builder = new n.a_2(context);
        // The inflated view replaces any layout resource in the builder params (id 0), so the
        // dialog shows the rating bar; changing the rating goes straight to openStore().
        if (mView != null) {
            RatingBar ratingBar = mView.findViewById(R.id.rating_bar);
            if (ratingBar != null) {
                ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) ->
                        openStore());
            }
            AlertController.AlertParams p = builder.a;
            p.mView = mView;
            p.mViewLayoutResId = 0;
            p.mViewSpacingSpecified = false;
        }

        String message = context.getString(R.string.apprater_rate_this_app);

        builder.a.mTitle = message;

        builder.b(R.string.ok, (dialog, id) -> {
            openStore();
        });

        builder.a.mNeutralButtonText = builder.a.mContext.getText(R.string.apprater_not_now);
        builder.a.mNeutralButtonListener = DialogKeyListener.INSTANCE;

        // No thanks sets the disable flag, so later checkAndShow() calls without forced return
        // early.
        builder.a(R.string.apprater_no_thanks, (dialog, which) -> {
            disableRating();
            try { dialog.dismiss(); } catch (Exception ignore) { }
        });

        ratingDialog = builder.a();

        if (ratingDialog != null) {
            ratingDialog.show();
        }
    }


    public final void openStore() {
        boolean hasInternetConnection = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
                hasInternetConnection = activeNetwork != null && activeNetwork.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rating is disabled only while a network is connected, so an attempt made offline leaves
        // the prompt able to return.
        if (hasInternetConnection) { disableRating(); }
        try {
            // Opens the store page for this app's package; any failure to start it, such as no app
            // handling the market scheme, is ignored.
            String link = String.format("market://details?id=%s", context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(intent);
        } catch (Exception ignored) { }

        if (ratingDialog != null) {
            ratingDialog.dismiss();
        }
    }

    public final void disableRating() {
        if (!optedOut) {
            try {
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putBoolean("is_disable_app_rater", true).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

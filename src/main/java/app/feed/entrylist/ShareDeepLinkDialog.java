/*
 * Shows a share dialog like a grid of share targets, but can replace the shared body with a link
 * pointing back into the app. Subject and body come from the fragment arguments, and the subject
 * is stripped of HTML for the dialog title. A tap reads a boolean config flag. When it is true,
 * shareDeepLink builds a deep link and asks the dynamic-links builder for a short link. When the
 * request succeeds the short link is shared, otherwise the long deep link is. When the flag is
 * false, the raw arguments are shared directly. Facebook, the system chooser and other apps each
 * get their own share routine.
 */
package app.feed.entrylist;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.appcompat.app.AlertController;

import b.c.a.n;

import c.d.b.b.n.d_2;

import com.google.firebase.dynamiclinks.internal.zzq;

import app.ads.helper.FeedsAssetLoader;
import app.ui.adapters.SocialShareAdapter;
import app.feed.core.ui.model.ShareTarget;

import org.jsoup.parser.Parser;

public class ShareDeepLinkDialog extends b.n.a.c_2 {

    /**
     * Both fields default to "" when their keys are missing, but stay null when there are no
     * arguments at all.
     */
    public String subject, body;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            return;
        }

        subject = getArguments().getString("shareSubject", "");
        body = getArguments().getString("shareBody", "");
        getArguments().getString("shareImage", "");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        GridView gridView = new GridView(getActivity());
        gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        gridView.setHorizontalSpacing(FeedsAssetLoader.dpToPx(getActivity(), 16f));
        gridView.setVerticalSpacing(FeedsAssetLoader.dpToPx(getActivity(), 16f));
        gridView.setColumnWidth(FeedsAssetLoader.dpToPx(getActivity(), 42f));

        int padding = FeedsAssetLoader.dpToPx(getActivity(), 22f);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setClipToPadding(false);

        gridView.setSelector(android.R.color.transparent);
        gridView.setGravity(Gravity.CENTER);
        gridView.setNumColumns(GridView.AUTO_FIT);

        gridView.setAdapter(new SocialShareAdapter(getActivity()));

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes ShareTarget.values(), so the adapter's order must match the
            // enum's order.
            ShareTarget shareTarget = ShareTarget.values()[position];

            /************Deep Link - config is used to determine to use inapp linking or short links**********/
            boolean is_use_in_app_deep_link = true;
            try {
                // The flag defaults to true, so a failing lookup still takes the deep-link path.
                is_use_in_app_deep_link = c.d.d.h.a_2.a().a("is_use_in_app_deep_link");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (is_use_in_app_deep_link) {
                shareDeepLink(getActivity(), shareTarget);
            } else {
                // Without deep linking, the whole arguments bundle is shared as given, with the
                // body also passed separately for Facebook and app targets.
                if (shareTarget.name().equalsIgnoreCase(ShareTarget.FACEBOOK.name())) {
                    FeedsAssetLoader.shareToFacebook(getActivity(), getArguments(), body, shareTarget.packageName);
                } else {
                    if (shareTarget.name().equalsIgnoreCase(ShareTarget.ANDROID.name())) {
                        FeedsAssetLoader.shareViaSystem(getActivity(), getArguments());
                    } else {
                        FeedsAssetLoader.shareToApp(getActivity(), getArguments(), body, shareTarget.packageName);
                    }
                }
            }
            /*************Deep Link - END************************************************************************/

            mDialog.dismiss();
        });

        gridView.setOnItemLongClickListener((parent, view, position, id) -> {
            ShareTarget shareTarget = ShareTarget.values()[position];
            FeedsAssetLoader.showMessage(getActivity(), getString(shareTarget.labelRes), false);
            // Returning false leaves the long press unconsumed, unlike the label-only handler in
            // the other share dialog, which returns true.
            return false;
        });

        if (getActivity() != null) {
            n.a_2 builder = new n.a_2(getActivity());

            try {
                // The subject field itself is overwritten. For example, "<b>Sport</b> &amp; news"
                // becomes "Sport & news", and shareDeepLink later puts this plain text into its
                // bundles, because the dialog is built before any tap.
                subject = Parser.htmlParser().parseInput(subject, "").text();
            } catch (Exception ignore) {
            }
            String dialogTitle = String.format("%s: %s", getString(com.punchtanzania.android.app.R.string.share), subject);
            AlertController.AlertParams p = builder.a;
            p.mView = gridView;
            p.mViewLayoutResId = 0;
            p.mViewSpacingSpecified = false;
            p.mTitle = dialogTitle;
            return builder.a();
        }

        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Returns at once without arguments, since the deep link is built from them. Sharing happens
     * in the task callback, so it runs after this method has returned.
     */
    public final void shareDeepLink(final Activity activity, final ShareTarget shareTarget) {
        if (getArguments() == null) {
            return;
        }

        // Captures the body before the callback replaces the field, so Facebook and app targets
        // still get the original text alongside the link bundle.
        final String bundleBody = body;

        final Uri deepLinkUri = FeedsAssetLoader.buildDeepLink(getArguments());

        c.d.d.d.a_2 linkBuilder = c.d.d.d.b_2.b().a();
        linkBuilder.b.putParcelable("dynamicLink", deepLinkUri);
        // The builder's bundle must already hold an "apiKey" entry; otherwise this throws before
        // any link is requested or anything is shared.
        if (linkBuilder.b.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        c.d.b.b.n.h_2 linkTask = linkBuilder.a.a(linkBuilder.b);
        linkTask.a(activity, (d_2) e -> {
        });
        linkTask.a(activity, (c.d.b.b.n.c_2<Object>) task -> {
            if (task.d()) {
                // On success, field a of the result is used as the short link.
                String shortLink = ((zzq) task.b()).a.toString();
                ((zzq) task.b()).b_4.toString();

                // An empty short link keeps the current body, so the bundle then carries the
                // original text.
                if (!TextUtils.isEmpty(shortLink)) {
                    body = shortLink;
                }

                Bundle deepLinkBundle = FeedsAssetLoader.createShareBundle(subject, body, "", "", "");
                if (shareTarget.name().equalsIgnoreCase(ShareTarget.FACEBOOK.name())) {
                    FeedsAssetLoader.shareToFacebook(activity, deepLinkBundle, bundleBody, shareTarget.packageName);
                } else {
                    if (shareTarget.name().equalsIgnoreCase(ShareTarget.ANDROID.name())) {
                        FeedsAssetLoader.shareViaSystem(activity, deepLinkBundle);
                    } else {
                        FeedsAssetLoader.shareToApp(activity, deepLinkBundle, bundleBody, shareTarget.packageName);
                    }
                }
            } else {
                // When the short-link request fails, the long deep link URI becomes the shared
                // body instead.
                body = deepLinkUri.toString();

                Bundle deepLinkBundle = FeedsAssetLoader.createShareBundle(subject, body, "", "", "");
                if (shareTarget.name().equalsIgnoreCase(ShareTarget.FACEBOOK.name())) {
                    FeedsAssetLoader.shareToFacebook(activity, deepLinkBundle, bundleBody, shareTarget.packageName);
                } else {
                    if (shareTarget.name().equalsIgnoreCase(ShareTarget.ANDROID.name())) {
                        FeedsAssetLoader.shareViaSystem(activity, deepLinkBundle);
                    } else {
                        FeedsAssetLoader.shareToApp(activity, deepLinkBundle, bundleBody, shareTarget.packageName);
                    }
                }
            }
        });
    }
}

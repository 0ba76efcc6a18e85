/*
 * Shows a dialog with a grid of share targets and shares a text body, taken from the fragment
 * arguments, under the app name as the title. Each grid cell maps by position to a ShareTarget
 * enum value. A tap on the system target opens the system share path, and any other target shares
 * to that app's package; the dialog then closes. A long press only shows the target's label.
 */
package app.feed.entrylist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.appcompat.app.AlertController;

import b.c.a.n;

import app.ads.helper.FeedsAssetLoader;
import app.ui.adapters.SocialShareAdapter;
import app.feed.core.ui.model.ShareTarget;

public class ShareAppsDialog extends b.n.a.c_2 {

    public String title;
    public String body;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is always the app name. The body stays null when there are no arguments or no
        // "shareBody" key.
        title = getString(com.punchtanzania.android.app.R.string.app_name);

        if (getArguments()!=null) {
            body = getArguments().getString("shareBody");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached activity there is no context for the grid, so the base dialog is
        // returned.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        GridView gridView = new GridView(getActivity());
        gridView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        gridView.setHorizontalSpacing(FeedsAssetLoader.dpToPx(getActivity(), 16f));
        gridView.setVerticalSpacing(FeedsAssetLoader.dpToPx(getActivity(), 16f));
        // With AUTO_FIT columns, the 42 dp column width and 16 dp spacing decide how many icons
        // fit per row on a given screen width.
        gridView.setColumnWidth(FeedsAssetLoader.dpToPx(getActivity(), 42f));

        int padding = FeedsAssetLoader.dpToPx(getActivity(), 22f);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setClipToPadding(false);

        gridView.setSelector(android.R.color.transparent);
        gridView.setGravity(Gravity.CENTER);
        gridView.setNumColumns(GridView.AUTO_FIT);

        gridView.setAdapter(new SocialShareAdapter(getActivity()));

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The grid position indexes ShareTarget.values() directly, so the adapter must list
            // targets in the enum's declaration order, or a tap shares to the wrong app.
            ShareTarget shareTarget = ShareTarget.values()[position];

            // The share bundle carries only the title and body, with the three other fields left
            // empty.
            Bundle bundle = FeedsAssetLoader.createShareBundle(title, body, "", "", "");
            if (shareTarget.name().equalsIgnoreCase(ShareTarget.ANDROID.name())) {
                FeedsAssetLoader.shareViaSystem(getActivity(), bundle);
            } else {
                FeedsAssetLoader.shareToApp(getActivity(), bundle, body, shareTarget.packageName);
            }
            // The dialog closes after every tap, whichever target was chosen.
            mDialog.dismiss();
        });

        gridView.setOnItemLongClickListener((parent, view, position, id) -> {
            ShareTarget shareTarget = ShareTarget.values()[position];
            FeedsAssetLoader.showMessage(getActivity(), getString(shareTarget.labelRes), false);
            // The long press is consumed, so lifting the finger after the label toast shares nothing.
            return true;
        });

        if (getActivity() != null) {
            n.a_2 builder = new n.a_2(getActivity());
            // The title joins the share label and the app name as "label: title".
            String dialogTitle = String.format("%s: %s", getString(com.punchtanzania.android.app.R.string.share), title);
            AlertController.AlertParams p = builder.a;
            p.mView = gridView;
            // The grid is set straight on the builder's params as the custom view, with no layout
            // resource and no custom spacing.
            p.mViewLayoutResId = 0;
            p.mViewSpacingSpecified = false;
            p.mTitle = dialogTitle;
            return builder.a();
        }

        return super.onCreateDialog(savedInstanceState);
    }
}

/*
 * List adapter that shows one row per ShareTarget constant, in enum order, each as an icon over an
 * oval filled with that target's color. Row views are reused through a holder kept in each view's
 * tag.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.punchtanzania.android.app.R;

import app.feed.core.ui.model.ShareTarget;

public class SocialShareAdapter extends BaseAdapter {
    public LayoutInflater inflater;

    public SocialShareAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position indexes ShareTarget.values() directly, so it must lie between 0 and
        // getCount() - 1.
        ShareTarget shareTarget = ShareTarget.values()[position];
        SocialShareViewHolder socialShareViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_social_share, parent, false);
            socialShareViewHolder = new SocialShareViewHolder();
            socialShareViewHolder.colorView = convertView.findViewById(R.id.social_color);
            // The icon id comes from the MoPub library's R class, so the row layout must use that
            // id.
            socialShareViewHolder.iconView = convertView.findViewById(com.mopub.mobileads.R.id.icon);
            convertView.setTag(socialShareViewHolder);
        } else {
            socialShareViewHolder = (SocialShareViewHolder) convertView.getTag();
        }

        // A new drawable is made on each call, so rows never share one Paint color.
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());

        if (socialShareViewHolder.iconView != null) {
            socialShareViewHolder.iconView.setImageResource(shareTarget.iconResId);

            // Only the ANDROID target's icon is tinted white; a recycled row loses the tint.
            if (shareTarget.name().equals(ShareTarget.ANDROID.name()))
                socialShareViewHolder.iconView.setColorFilter(Color.parseColor("#ffffff"));
            else
                socialShareViewHolder.iconView.clearColorFilter();
        }

        if (socialShareViewHolder.colorView != null) {
            oval.getPaint().setColor(shareTarget.color);
            socialShareViewHolder.colorView.setBackground(oval);
        }

        return convertView;
    }

    public int getCount() {
        return ShareTarget.values().length;
    }

    public Object getItem(int position) {
        // Returns null for every position; the target can only be found by indexing
        // ShareTarget.values(), as getView does.
        return null;
    }

    public long getItemId(int position) {
        // The item id is just the position, for example 2 for the third target.
        return position;
    }

    private static class SocialShareViewHolder {
        public View colorView;
        public ImageView iconView;
    }
}

/*
 * RecyclerView adapter that draws feed entries as rows, each with a plain-text title, a date, an
 * excerpt, colors for read or unread, an optional thumbnail and a bookmark icon. Rows come from
 * entries, which is built from this adapter and the shared EntryDiffCallback and read by position.
 * Each row's holder opens a detail activity on tap and a popup menu on long press. Both go through
 * the listener cast to EntryListFragment, so the listener must be that fragment. The two text
 * colors are read from the theme once, in the constructor.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.c.e.Z;
import b.w.a.p;

import app.crash.F;
import app.crash.M;

import com.punchtanzania.android.app.R;

import app.core.RemoteConfigHelper;
import app.feed.model.Entry;
import feed.reader.app.ui.activities.EntryDetailActivity;
import feed.reader.app.ui.activities.EntryDetailsActivity;
import app.feed.entrylist.EntryListFragment;
import app.ads.helper.AppPrefs;
import app.ads.helper.DateParser;
import app.ads.helper.FeedsAssetLoader;

import org.jsoup.parser.Parser;

public class EntryListAdapter extends RecyclerView.Adapter {

    /**
     * One static EntryDiffCallback instance shared by every adapter, given to entries when it is
     * built.
     */
    public static final p.c_2<Entry> ENTRY_COMPARATOR = new EntryDiffCallback();
    /**
     * getItemCount, getItemId and onBindViewHolder all read rows through this object; a null entry
     * for a position is handled by both readers.
     */
    public final b.v.d_2<Entry> entries = new b.v.d_2<>(this, ENTRY_COMPARATOR);
    public Context context;
    /**
     * Inflated for every row; the holder looks up imageView, bookmark, titleTextView,
     * descriptionTextView and dateTextView in it.
     */
    public int layoutResId;
    public EntryActionListener listener;
    /**
     * Unread titles use the primary color; read titles and all descriptions use the secondary
     * color.
     */
    public final int primaryTextColor;
    public final int secondaryTextColor;

    public EntryListAdapter(Context context, int layoutResId, EntryActionListener listener) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.listener = listener;

        // One TypedValue is reused, so data is copied out right after each resolve; the second
        // resolve overwrites it.
        Resources.Theme theme = this.context.getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.appTextColorPrimary, typedValue, true);
        primaryTextColor = typedValue.data;
        theme.resolveAttribute(R.attr.appTextColorSecondary, typedValue, true);
        secondaryTextColor = typedValue.data;
    }

    @Override
    public int getItemCount() {
        return entries.a();
    }

    @Override
    public long getItemId(int position) {
        // Example: an entry with id 42 gives 42; a null entry gives -1.
        Entry entry = entries.a(position);
        if (entry != null) {
            return entry.id;
        }
        return -1L;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntryViewHolder masonryEntryViewHolder = (EntryViewHolder) holder;
        Entry entry = entries.a(position);
        if (entry != null) {
            masonryEntryViewHolder.bind(entry);
        } else {
            // With no entry, the views are cleared of an earlier entry and redrawn.
            masonryEntryViewHolder.thumbnailView.setVisibility(View.GONE);
            masonryEntryViewHolder.bookmarkIcon.setVisibility(View.GONE);
            masonryEntryViewHolder.titleView.setText("");
            masonryEntryViewHolder.descriptionView.setText("");
            masonryEntryViewHolder.dateView.setText("");
            masonryEntryViewHolder.thumbnailView.invalidate();
            masonryEntryViewHolder.bookmarkIcon.invalidate();
            masonryEntryViewHolder.titleView.invalidate();
            masonryEntryViewHolder.descriptionView.invalidate();
            masonryEntryViewHolder.dateView.invalidate();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(layoutResId, parent, false);
        return new EntryViewHolder(view);
    }

    /**
     * Inner, non-static holder: bind and the click handlers read the adapter's context, colors and
     * listener. The constructor caches the row's views and registers the holder for both taps and
     * context menus.
     */
    public class EntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {

        public ImageView thumbnailView;
        public View bookmarkIcon;
        public TextView titleView;
        public TextView descriptionView;
        public TextView dateView;

        public EntryViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.imageView);
            bookmarkIcon = itemView.findViewById(R.id.bookmark);
            titleView = itemView.findViewById(R.id.titleTextView);
            descriptionView = itemView.findViewById(R.id.descriptionTextView);
            dateView = itemView.findViewById(R.id.dateTextView);

            itemView.setOnClickListener(this);
            itemView.setOnCreateContextMenuListener(this);
        }

        public void bind(Entry entry) {
            String plainTitle = entry.title;
            String dateString = entry.date;

            try {
                // Parsing with jsoup and keeping only the text strips markup and decodes entities,
                // so "Tom &amp; Jerry" shows as "Tom & Jerry"; on failure the raw title stays.
                plainTitle = Parser.htmlParser().parseInput(entry.title, "").text();
            } catch (Exception err) {
                err.printStackTrace();
            }

            titleView.setText(plainTitle);

            try {
                // A non-zero dateMillis gives relative text, such as "5 minutes ago". Otherwise
                // the date string is formatted, and the raw string is kept when that gives
                // nothing.
                if (entry.dateMillis != 0) {
                    // dateString starts as entry.date, so an exception in either branch leaves the
                    // raw string.
                    CharSequence dateStr = DateUtils.getRelativeTimeSpanString(entry.dateMillis, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
                    if (!TextUtils.isEmpty(dateStr))
                        dateString = dateStr.toString();
                } else {
                    String dateStr = DateParser.formatDate(dateString);
                    if (!TextUtils.isEmpty(dateStr))
                        dateString = dateStr;
                }
            } catch (Exception err) {
                err.printStackTrace();
            }

            dateView.setText(dateString);

            descriptionView.setText(entry.excerpt);

            // Only the value 1 counts as unread; any other value uses the read colors.
            if (entry.isUnread == 1) {
                titleView.setTextColor(primaryTextColor);
                descriptionView.setTextColor(secondaryTextColor);
            } else {
                titleView.setTextColor(secondaryTextColor);
                descriptionView.setTextColor(secondaryTextColor);
            }


            String imageUrl = entry.thumbUrl;
            // The thumbnail is shown by default, and also when reading the preference throws.
            boolean showThumbnail = true;

            try {
                showThumbnail = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_item_thumbnail", true);
            } catch (Exception err) {
                err.printStackTrace();
            }

            // A null or empty URL hides the thumbnail even when thumbnails are turned on.
            if (!showThumbnail || TextUtils.isEmpty(imageUrl)) {
                thumbnailView.setVisibility(View.GONE);
            } else {
                thumbnailView.setVisibility(View.VISIBLE);
                try {
                    int placeholderResId = FeedsAssetLoader.getThumbnailPlaceholder(context);

                    // In saver mode the placeholder is also the error image. Otherwise the two
                    // requests are built the same way.
                    if (AppPrefs.isSaverModeEnabled(context)) {
                        M requestCreator = F.a().a(imageUrl);
                        requestCreator.b(placeholderResId);
                        requestCreator.a(placeholderResId);
                        requestCreator.e = true;
                        requestCreator.a();
                        requestCreator.a(thumbnailView, null);
                    } else {

                        M requestCreator = F.a().a(imageUrl);
                        requestCreator.b(placeholderResId);
                        requestCreator.e = true;
                        requestCreator.a();
                        requestCreator.a(thumbnailView, null);

                    }
                } catch (Exception err) {
                    // Any exception while building the image request hides the thumbnail instead
                    // of leaving an empty slot.
                    thumbnailView.setVisibility(View.GONE);
                    err.printStackTrace();
                }
            }

            // Set on every bind, so a recycled row never keeps an earlier entry's bookmark state.
            bookmarkIcon.setVisibility(entry.isBookmarked == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int adapterPosition = getAdapterPosition();
                EntryListFragment fragment = (EntryListFragment) listener;
                Entry entry = fragment.getEntry(adapterPosition);
                if (entry != null && fragment.getActivity() != null) {
                    Intent intent = new Intent();
                    if (RemoteConfigHelper.isShowSingleEntryDetailLayout()) {
                        intent.setClass(fragment.getActivity(), EntryDetailActivity.class);
                        intent.putExtra("entry_image_url", entry.thumbUrl);
                        intent.putExtra("is_single_layout", true);
                    } else {
                        intent.setClass(fragment.getActivity(), EntryDetailsActivity.class);
                    }
                    intent.putExtra("position", fragment.position);
                    intent.putExtra("id", fragment.categoryId);
                    intent.putExtra("entry_id", entry.id);
                    intent.putExtra("search_query", fragment.searchQuery);
                    fragment.startActivityForResult(intent, 101, null);
                }
            }
        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, final View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            int adapterPosition = getAdapterPosition();
            EntryListFragment fragment = (EntryListFragment) listener;
            fragment.selectedEntry = fragment.getEntry(adapterPosition);
            if (fragment.selectedEntry != null) {
                Z popupMenu = new Z(view.getContext(), view);
                new b.c.d.f_2(popupMenu.a).inflate(R.menu.context_entry_list, popupMenu.b);
                MenuItem favoriteItem = popupMenu.b.findItem(R.id.context_selection_toggle_favorite);
                if (favoriteItem != null) {
                    favoriteItem.setTitle(fragment.selectedEntry.isBookmarked == 1 ? R.string.context_toggle_un_bookmark : R.string.context_toggle_bookmark);
                }
                MenuItem unreadItem = popupMenu.b.findItem(R.id.context_selection_toggle_unread);
                if (unreadItem != null) {
                    unreadItem.setTitle(fragment.selectedEntry.isUnread == 1 ? R.string.context_toggle_read : R.string.context_toggle_unread);
                }
                MenuItem openInBrowserItem = popupMenu.b.findItem(R.id.context_selection_open_in_browser);
                if (openInBrowserItem != null) {
                    openInBrowserItem.setVisible(true);
                }
                popupMenu.d = fragment;
                popupMenu.c.e();
            }
        }
    }

    /**
     * Has no methods; both handlers cast it to EntryListFragment.
     */
    public interface EntryActionListener {
    }
}

/*
 * Binds videos, or search results, from a diffing paged list into rows. Each bind sets the text,
 * starts the thumbnail load and wires two clicks. A row click goes to openVideo, which picks the
 * app or the browser from the player-mode preference. The share click goes to the host listener,
 * and only stored VideoItem rows show that button.
 */
package app.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.helper.AppPrefs;
import app.ads.helper.FeedsAssetLoader;
import app.crash.F;
import app.crash.M;
import app.feed.model.VideoItem;

import b.w.a.p;

import com.punchtanzania.android.app.R;

import feed.reader.app.data.model.Channel;

/**
 * Rows of videos (or search results): thumbnail, title, channel and date, with a share button
 * for stored videos.
 * Reading a row near the end of the list loads the next page.
 */
public class VideoListAdapter<T extends Channel> extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    public final Context context;
    public final LoadMoreListener listener;
    /** Set for channel lists; the rows are the same either way. */
    public boolean isChannelList;
    /**
     * The first callback says two items show the same content (same videoId and title). The second
     * says they are the same item (same videoId). Both call equals on videoId, so videoId must not
     * be null.
     */
    public final b.v.d_2<T> items = new b.v.d_2<>(this, new p.c_2<T>() {
        @Override
        public boolean a(T oldItem, T newItem) {
            return oldItem.videoId.equals(newItem.videoId) && oldItem.title.equals(newItem.title);
        }

        @Override
        public boolean b(T oldItem, T newItem) {
            return oldItem.videoId.equals(newItem.videoId);
        }
    });

    public VideoListAdapter(Context context, LoadMoreListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.a();
    }

    @Override
    public long getItemId(int position) {
        T item = items.a(position);
        // Stored videos use their row id; search results have none and use their position, which
        // changes as the list shifts.
        return item instanceof VideoItem ? ((VideoItem) item).id : position;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        T item = items.a(position);
        // A position that has no item yet is skipped, and its row keeps whatever it showed before.
        if (item == null) return;
        holder.title.setText(item.title);
        holder.channel.setText(item.channel);
        // A dateMillis of 0 falls back to the date text; otherwise a relative time is shown.
        holder.date.setText(item.dateMillis == 0 ? item.date : DateUtils.getRelativeTimeSpanString(item.dateMillis));
        M request = F.a().a(item.imageUrl);
        request.b(FeedsAssetLoader.getThumbnailPlaceholder(context));
        request.a(holder.thumbnail, null);
        // Each bind replaces the listeners set the last time this recycled row was bound.
        holder.itemView.setOnClickListener(v -> openVideo(item.videoId));
        // search results are not stored videos and have no share action
        holder.share.setVisibility(item instanceof VideoItem ? View.VISIBLE : View.GONE);
        // The cast holds because the button is visible only for VideoItem rows.
        holder.share.setOnClickListener(v -> listener.shareVideo((VideoItem) item));
    }

    /** Opens the video in the YouTube app (player mode 0) or in the browser. */
    public void openVideo(String videoId) {
        String url = "https://www.youtube.com/watch?v=" + videoId;
        // Any player mode other than "0", including an unset one, opens the URL through
        // FeedsAssetLoader.
        if ("0".equals(AppPrefs.getPlayerMode(context))) {
            context.startActivity(c.d.b.b.e.f.f_2.a(context, Uri.parse(url)));
        } else {
            FeedsAssetLoader.openUrl(context, url);
        }
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView channel;
        public final TextView date;
        public final View share;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_thumbnail);
            title = itemView.findViewById(R.id.video_title);
            channel = itemView.findViewById(R.id.video_channel);
            date = itemView.findViewById(R.id.video_date);
            share = itemView.findViewById(R.id.video_share);
        }
    }

    /** The list's host: shares a video. */
    public interface LoadMoreListener {
        /**
         * Called with the stored video whose share button was tapped.
         */
        void shareVideo(VideoItem video);
    }
}

/*
 * Shows the videos of one playlist or channel as a single page of the tabs pager, in a list with
 * pull-to-refresh. onCreateView reads the type id, unique id and channel flag from saved state or
 * arguments. onActivityCreated asks the shared view model to load that type, then subscribes 150
 * ms later to the video list and to two work-info streams whose tags end in the type id. Those
 * streams drive the refresh spinner and the load-more bar. The scroll position is kept in
 * preferences per type id. It is saved as an item index in onSaveInstanceState, restored in
 * onResume and reset to 0 when a refresh finishes.
 */
package app.feed.entrylist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a.a.b.b.c_2;
import b.w.a.n;
import c.d.b.b.e.f.f_2;

import com.punchtanzania.android.app.R;

import app.db.setup.FeedRepository;
import app.entry.dao.YoutubeDao;
import app.feed.model.VideoItem;
import app.feed.model.VideoType;
import app.ui.adapters.VideoListAdapter;
import app.ads.helper.AppPrefs;
import app.ads.helper.FeedsAssetLoader;
import feed.reader.app.viewmodel.YoutubeViewModel;

import feed.reader.app.MyApplication;
import feed.reader.app.views.RecyclerEmptyErrorView;

import java.util.concurrent.TimeUnit;

public class YoutubeVideosFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, VideoListAdapter.LoadMoreListener {

    public RecyclerEmptyErrorView videoList;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar loadMoreBar;
    public VideoListAdapter adapter;
    /**
     * A value of zero or below means no real type, as on the placeholder page. The refresh, share
     * and open menu items are hidden then.
     */
    public int typeId;
    public YoutubeViewModel videoViewModel;
    public String uniqueId;
    /**
     * 1 marks a channel and any other value a playlist. It defaults to 1 when the key is absent.
     */
    public int isChannel;

    /**
     * Does nothing until the list view exists. The smooth flag chooses between the two list
     * scroll calls.
     */
    public final void scrollToPosition(final int position, final boolean smooth) {
        if (videoList != null) {
            if (smooth) {
                videoList.smoothScrollToPosition(position);
            } else {
                videoList.scrollToPosition(position);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        videoViewModel = c_2.a(this).a(YoutubeViewModel.class);
        // Loading starts before any observer is attached.
        videoViewModel.loadVideos(typeId, uniqueId, isChannel == 1);
        // Observers are attached 150 ms later. toMillis on a millisecond value returns 150
        // unchanged.
        new Handler().postDelayed(() -> observeViewModel(videoViewModel), TimeUnit.MILLISECONDS.toMillis(150));
    }

    @Override
    public void onResume() {
        super.onResume();
        int savedPosition;

        try {
            // The key is the prefix joined with the type id, so type 7 reads "scrolled_position7".
            // A missing key or a failed read gives 0.
            savedPosition = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("scrolled_position" + typeId, 0);
        } catch (Exception e) {
            savedPosition = 0;
            e.printStackTrace();
        }
        scrollToPosition(savedPosition, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears a spinner that may still be on, after a 250 ms delay.
        hideRefreshDelayed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_youtube_videos, container, false);
        // Saved state takes priority over arguments. Both paths default to type 0, an empty id and
        // channel 1.
        if (savedInstanceState != null) {
            typeId = savedInstanceState.getInt("type_id", 0);
            uniqueId = savedInstanceState.getString("unique_id", "");
            isChannel = savedInstanceState.getInt("is_channel", 1);
        } else if (getArguments() != null) {
            typeId = getArguments().getInt("type_id", 0);
            uniqueId = getArguments().getString("unique_id", "");
            isChannel = getArguments().getInt("is_channel", 1);
        }

        swipeRefresh = root.findViewById(R.id.swipe_refresh_layout);
        videoList = root.findViewById(R.id.video_list);
        loadMoreBar = root.findViewById(R.id.loadMoreBar);

        ImageView emptyIcon = root.findViewById(R.id.empty_icon);
        if (emptyIcon != null) {
            emptyIcon.setImageResource(R.drawable.empty_video_list);
        }
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(FeedsAssetLoader.getRefreshColorRes(getActivity(), true));
            swipeRefresh.setProgressBackgroundColorSchemeResource(FeedsAssetLoader.getRefreshColorRes(getActivity(), false));
            swipeRefresh.setOnRefreshListener(this);
        }


        adapter = new VideoListAdapter(getActivity(), this);
        // Channel lists set the adapter's channel-list flag and playlists do not.
        adapter.isChannelList = isChannel == 1;
        videoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoList.setItemAnimator(new n());
        videoList.setAdapter(adapter);
        videoList.setEmptyView(root.findViewById(R.id.empty_view));

        return root;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_refresh);
        if (item != null) {
            // Type-specific actions need a real type id. For example, typeId 0 hides all three
            // items.
            item.setVisible(typeId > 0);
        }

        item = menu.findItem(R.id.menu_share);
        if (item != null) {
            item.setVisible(typeId > 0);
            FeedsAssetLoader.tintMenuIcon(getActivity(), item);
        }

        item = menu.findItem(R.id.menu_open_on_youtube);
        if (item != null) {
            item.setVisible(typeId > 0);
            FeedsAssetLoader.tintMenuIcon(getActivity(), item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("type_id", typeId);
        outState.putString("unique_id", uniqueId);
        outState.putInt("is_channel", isChannel);
        // Takes the first fully visible row, or else the first partly visible one, turns it into
        // its stable item id, then searches for that id to get the index that is saved.
        if (videoList != null && videoList.getLayoutManager() != null) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) videoList.getLayoutManager());
            int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
            // -1 means no row is fully visible, for example when one row is taller than the list.
            if (pos == -1) {
                pos = layoutManager.findFirstVisibleItemPosition();
            }
            int id;

            try {
                if (adapter != null && adapter.getItemCount() > 0) {
                    // Any exception here, for example from a position of -1, leaves id at 0.
                    id = (int) adapter.getItemId(pos);
                } else {
                    id = 0;
                }
            } catch (Exception e) {
                id = 0;
            }

            // Find the current index of the item that was visible
            int index = -1;
            try {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (id == adapter.getItemId(i)) {
                        index = i;
                        break;
                    }
                }
            } catch (Exception ignored) {
            }

            // When the id is not found, nothing is written, so the previously saved position
            // stays.
            if (index >= 0) {
                AppPrefs.saveScrolledPosition(getActivity(), typeId, index);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_share:
                // The database read runs on a new thread, and the share dialog is posted back to
                // the UI thread.
                new Thread(() -> {
                    try {
                        if (getActivity() == null) return;
                        FeedRepository repository = ((MyApplication) getActivity().getApplicationContext()).getFeedRepository();
                        VideoType videoType = repository.database.youtubeDao().getVideoType(uniqueId);
                        // The channel flag of the stored type decides both the URL and the scheme
                        // string.
                        String shareUrl = videoType.isChannel == 1
                                ? FeedsAssetLoader.getChannelUrl(videoType.uniqueId)
                                : FeedsAssetLoader.getPlaylistUrl(videoType.uniqueId);
                        String scheme = videoType.isChannel == 1
                                ? getString(R.string.scheme_channel) : getString(R.string.scheme_playlist);

                        Bundle shareInfo = FeedsAssetLoader.createShareBundle(videoType.title, shareUrl,
                                "", videoType.uniqueId, scheme);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() ->
                                    FeedsAssetLoader.showShareDialog(getActivity(), l(), shareInfo));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
                return true;
            case R.id.menu_refresh:
                refreshVideos();
                return true;
            case R.id.menu_open_on_youtube:
                if (!TextUtils.isEmpty(uniqueId) && getActivity() != null) {
                    boolean isChannelItem = isChannel == 1;
                    // Channels and playlists build their intent by different calls. Any exception
                    // falls back to opening the web URL of the same item.
                    try {
                        Intent intent;
                        if (isChannelItem) {
                            intent = f_2.a(getActivity(), uniqueId);
                        } else {
                            intent = f_2.a(getActivity(),
                                    Uri.parse("https://www.youtube.com/playlist?list=" + uniqueId));
                            f_2.a(intent, getActivity());
                        }
                        startActivity(intent, null);
                    } catch (Exception ex) {
                        String url = isChannelItem ? FeedsAssetLoader.getChannelUrl(uniqueId)
                                : FeedsAssetLoader.getPlaylistUrl(uniqueId);
                        FeedsAssetLoader.openUrl(getActivity(), url);
                    }

                }
                return true;
        }

        return false;
    }

    public final void refreshVideos() {
        // Does nothing until onActivityCreated has set the view model. It clears this type's
        // stored sync token and then deletes the type's videos.
        if (videoViewModel != null) {
            AppPrefs.saveTypeSyncToken(getActivity(), typeId, "");
            videoViewModel.deleteTypeVideos(typeId);
        }
    }

    public final void hideRefreshDelayed() {
        if (swipeRefresh != null) {
            // Runs on an animation frame after 250 ms, later than the 150 ms show delay.
            swipeRefresh.postOnAnimationDelayed(() -> {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }, 250);
        }
    }

    public void shareVideo(VideoItem videoItem) {
        String url = String.format("https://youtu.be/%s", videoItem.videoId);
        Bundle shareInfo = FeedsAssetLoader.createShareBundle(videoItem.title, url, videoItem.imageUrl,
                url, getString(R.string.scheme_youtube));
        FeedsAssetLoader.showShareDialog(getActivity(), l(), shareInfo);
    }

    public final void showRefreshDelayed() {
        // Skipped while the spinner is already on, so repeated statuses do not queue more posts.
        if (swipeRefresh != null && !swipeRefresh.isRefreshing()) {
            swipeRefresh.postOnAnimationDelayed(() -> {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
            }, 150);
        }
    }

    public final void observeViewModel(final YoutubeViewModel viewModel) {
        // Null emissions are ignored. Each non-null list is handed to the adapter's items field.
        viewModel.getVideos().observe(this, videoItems -> {
            if (videoItems == null) return;
            if (adapter != null) {
                adapter.items.a(videoItems);
            }
        });

        // Only the first status in the list counts. When its b.k() is true, the spinner hides and
        // the saved position for this type resets to 0; otherwise the spinner is shown.
        viewModel.getTypeWorkInfo("tag_type_video_refresh_work" + typeId).observe(this, workStatuses -> {
            if (workStatuses != null && !workStatuses.isEmpty()) {
                if (workStatuses.get(0).b.k()) {
                    hideRefreshDelayed();
                    AppPrefs.saveScrolledPosition(getActivity(), typeId, 0);
                } else {
                    showRefreshDelayed();
                }
            }
        });

        // The same rule drives the load-more bar: hidden when the first status's b.k() is true,
        // visible otherwise.
        viewModel.getTypeWorkInfo("tag_type_load_more_work" + typeId).observe(this, workStatuses -> {
            if (workStatuses != null && !workStatuses.isEmpty()) {
                if (workStatuses.get(0).b.k()) {
                    if (loadMoreBar != null) {
                        loadMoreBar.setVisibility(View.GONE);
                    }
                } else {
                    if (loadMoreBar != null) {
                        loadMoreBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe gesture and the refresh menu item share refreshVideos.
        refreshVideos();
    }
}

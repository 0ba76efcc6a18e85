/*
 * Backs the YouTube screens with three observable lists: channel search results, videos of one
 * type or channel, and video types. The paged lists are built on the parallel executor and posted
 * through c_2.c; their boundary callback objects read searchQuery or call the static
 * loadMoreTypeVideos and refreshTypeVideos, which enqueue YoutubeTypeSyncWorker requests. Search
 * and type work is gated by AppPrefs flags and tokens: a busy flag is set before enqueueing, and
 * whether the stored token is empty decides between a first fetch and a load-more. Work names
 * carry the type id where one applies, and a repeat of the same name replaces earlier work.
 */
package feed.reader.app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import b.F.e_2;
import b.F.g_2;
import b.F.p;
import b.F.q;
import b.F.r;
import b.d.a.a.c_2;
import b.q.a_2;
import b.q.t;
import b.v.j;

import app.core.AppExecutors;
import app.db.setup.FeedRepository;
import feed.reader.app.data.dao.ChannelDaoImpl;
import feed.reader.app.data.dao.VideoDaoImpl;
import feed.reader.app.data.model.Channel;
import app.feed.model.VideoItem;
import app.feed.model.VideoType;
import app.ads.helper.AppPrefs;

import feed.reader.app.MyApplication;
import feed.reader.app.service.YoutubeSearchWorker;
import feed.reader.app.service.YoutubeTypeSyncWorker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoutubeViewModel extends a_2 {
    /**
     * Read by SearchBoundaryCallback when loading more results; set by searchYoutube.
     */
    public String searchQuery;
    public final t<b.v.q<Channel>> channelList;
    public final t<b.v.q<VideoItem>> videoList;
    public final t<List<VideoType>> typeList;
    /** The list that videoList follows now; touched on the main thread only. */
    public LiveData<b.v.q<VideoItem>> videosSource;
    public FeedRepository repository;
    public AppExecutors appExecutors = new AppExecutors();
    /**
     * Used only by the work-info getters; enqueueing calls b.F.q.a() each time instead.
     */
    public q workManager = q.a();

    public YoutubeViewModel(Application app) {
        super(app);
        repository = ((MyApplication) app).getFeedRepository();
        channelList = new t<>();
        videoList = new t<>();
        typeList = new t<>();
        // Each list holds null until a loader posts a value, so observers see null first.
        channelList.setValue(null);
        videoList.setValue(null);
        typeList.setValue(null);
    }

    /**
     * isChannel picks either getChannelVideos with ChannelBoundaryCallback or getTypeVideos with
     * VideoBoundaryCallback; in both, typeId selects rows and uniqueId only travels to the
     * callback.
     */
    public void loadVideos(int typeId, String uniqueId, boolean isChannel) {
        appExecutors.parallelExecutor.execute(() -> {
            try {
                LiveData<b.v.q<VideoItem>> videos;
                if (isChannel) {
                    videos = createChannelVideoList(typeId, uniqueId);
                } else {
                    videos = createTypeVideoList(typeId, uniqueId);
                }
                // Like loadEntries, each call replaces videoList's source, on the main thread.
                c_2.c.execute(() -> {
                    if (videosSource != null) videoList.removeSource(videosSource);
                    videosSource = videos;
                    videoList.a(videos, videoList::a);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public final LiveData<b.v.q<VideoItem>> createTypeVideoList(int typeId, String uniqueId) {
        b.v.q.c_2.a_2 pagedListBuilder =
                new b.v.q.c_2.a_2();
        // placeholders, prefetch distance and initial load size
        pagedListBuilder.d = true;
        pagedListBuilder.b = 5;
        pagedListBuilder.c_4 = 20;
        pagedListBuilder.a(20);
        j.a_2<Integer, VideoItem> videoDataSourceFactory =
                repository.database.videoDao().getTypeVideos(typeId);
        b.v.q.c_2 pagedListConfig = pagedListBuilder.a();
        return new b.v.m(appExecutors.parallelExecutor,
                null,
                videoDataSourceFactory,
                pagedListConfig,
                c_2.c(),
                appExecutors.parallelExecutor,
                new VideoBoundaryCallback(this, typeId, uniqueId)).b();
    }

    public void searchYoutube(String query) {
        // searchQuery is stored before the guard, so even a skipped search changes the query that
        // a later load-more sends.
        this.searchQuery = query;
        Context context = c().getApplicationContext();
        String pendingSearch = AppPrefs.getSearchToken(context);
        boolean isSearching;
        try {
            // The busy flag is read straight from default preferences under "is_youtube_searching"
            // rather than through AppPrefs; a failed read counts as not searching.
            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(context);
            isSearching = prefs.getBoolean("is_youtube_searching", false);
        } catch (Exception e) {
            e.printStackTrace();
            isSearching = false;
        }
        // The token test is the opposite of SearchBoundaryCallback's: a new search starts only
        // when getSearchToken is empty, a load-more only when it is not.
        if (!isSearching && TextUtils.isEmpty(pendingSearch)) {
            // The flag is set before the request is built, so it stays set even if building or
            // enqueueing throws below.
            AppPrefs.setYoutubeSearching(context, true);
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("search_query", query);
                map.put("is_load_more", false);
                e_2 data = new e_2(map);
                b.F.e_2.a(data);
                r.a_2 workRequestBuilder = new b.F.k.a_2(YoutubeSearchWorker.class);
                workRequestBuilder.c.g = data;
                workRequestBuilder.d.add("tag_video_search_work");
                b.F.k search = (b.F.k) workRequestBuilder.a();
                // "video_search_work" differs from "load_more_work", so a first search and a
                // load-more do not replace each other.
                b.F.q.a()
                        .a("video_search_work", g_2.REPLACE, search)
                        .a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clearVideos() {
        // Returns at once; the repository call runs later, and a failure is only printed.
        appExecutors.parallelExecutor.execute(() -> {
            try {
                repository.clearAllVideos();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public LiveData<b.v.q<VideoItem>> getVideos() {
        return videoList;
    }

    public LiveData<b.v.q<Channel>> getChannels() {
        return channelList;
    }

    /**
     * Builds the channel list on the parallel executor and attaches it on the main thread. Its
     * boundary callback drives load-more for search results.
     */
    public void loadChannels() {
        appExecutors.parallelExecutor.execute(() -> {
            try {
                b.v.q.c_2.a_2 pagedListBuilder =
                        new b.v.q.c_2.a_2();
                // placeholders, prefetch distance and initial load size
                pagedListBuilder.d = true;
                pagedListBuilder.b = 5;
                pagedListBuilder.c_4 = 20;
                pagedListBuilder.a(20);
                j.a_2<Integer, Channel> channelDataSourceFactory =
                        repository.database.channelDao().getSearchResults();
                b.v.q.c_2 pagedListConfig = pagedListBuilder.a();
                LiveData<b.v.q<Channel>> channels =
                        new b.v.m(appExecutors.parallelExecutor,
                                null,
                                channelDataSourceFactory,
                                pagedListConfig,
                                c_2.c(),
                                appExecutors.parallelExecutor,
                                new SearchBoundaryCallback(this)).b();
                c_2.c.execute(() -> channelList.a(channels, channelList::a));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void syncVideoTypes() {
        try {
            Map<String, Object> map = new HashMap<>();
            // is_type_video false with no "id" sets this list-wide sync apart from the per-type
            // requests below, which send true and the type id; the fixed name means a repeat
            // replaces a pending one.
            map.put("is_type_video", false);
            e_2 data = new e_2(map);
            b.F.e_2.a(data);
            r.a_2 workRequestBuilder = new b.F.k.a_2(YoutubeTypeSyncWorker.class);
            workRequestBuilder.c.g = data;
            workRequestBuilder.c();
            b.F.k videoSync = (b.F.k) workRequestBuilder.a();
            b.F.q.a()
                    .a("type_update_work", g_2.REPLACE, videoSync)
                    .a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final LiveData<b.v.q<VideoItem>> createChannelVideoList(int typeId, String uniqueId) {
        b.v.q.c_2.a_2 pagedListBuilder =
                new b.v.q.c_2.a_2();
        // placeholders, prefetch distance and initial load size
        pagedListBuilder.d = true;
        pagedListBuilder.b = 5;
        pagedListBuilder.c_4 = 20;
        pagedListBuilder.a(20);
        j.a_2<Integer, VideoItem> channelDataSourceFactory =
                repository.database.videoDao().getChannelVideos(typeId);
        b.v.q.c_2 pagedListConfig = pagedListBuilder.a();
        return new b.v.m(appExecutors.parallelExecutor,
                null,
                channelDataSourceFactory,
                pagedListConfig,
                c_2.c(),
                appExecutors.parallelExecutor,
                new ChannelBoundaryCallback(this, typeId, uniqueId)).b();
    }

    /**
     * Shared by both boundary callbacks, which differ only in isChannel. It runs only when type
     * typeId is not flagged as loading and its sync token is non-empty; refreshTypeVideos needs an
     * empty token, so for one token value at most one of them enqueues.
     */
    public static void loadMoreTypeVideos(YoutubeViewModel owner, int typeId, String uniqueId, boolean isChannel) {
        Context context = owner.c().getApplicationContext();
        String pendingSync = AppPrefs.getTypeSyncToken(context, typeId);
        boolean isTypeLoading = AppPrefs.isTypeLoading(context, typeId);
        if (!isTypeLoading && !TextUtils.isEmpty(pendingSync)) {
            AppPrefs.setTypeLoading(context, typeId, true);
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("id", typeId);
                map.put("unique_id", uniqueId);
                map.put("is_channel", isChannel);
                map.put("is_type_video", true);
                map.put("is_load_more", true);
                e_2 data = new e_2(map);
                b.F.e_2.a(data);
                r.a_2 workRequestBuilder = new b.F.k.a_2(YoutubeTypeSyncWorker.class);
                workRequestBuilder.c.g = data;
                workRequestBuilder.c();
                // Example: type 3 gives tag "tag_type_load_more_work3" and name
                // "type_load_more_work3"; uniqueId and isChannel are not in the name, so channel
                // and type load-mores for the same typeId replace each other.
                b.F.k work = ((b.F.k.a_2) workRequestBuilder.a("tag_type_load_more_work" + typeId)).a();
                b.F.q.a()
                        .a("type_load_more_work" + typeId, g_2.REPLACE, work)
                        .a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void refreshTypeVideos(YoutubeViewModel owner, int typeId, String uniqueId, boolean isChannel) {
        Context context = owner.c().getApplicationContext();
        String pendingSync = AppPrefs.getTypeSyncToken(context, typeId);
        boolean isTypeLoading = AppPrefs.isTypeLoading(context, typeId);
        // Uses the same per-type loading flag as loadMoreTypeVideos, so neither starts while
        // isTypeLoading reports true for this type.
        if (!isTypeLoading && TextUtils.isEmpty(pendingSync)) {
            AppPrefs.setTypeLoading(context, typeId, true);
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("id", typeId);
                map.put("unique_id", uniqueId);
                map.put("is_channel", isChannel);
                map.put("is_type_video", true);
                map.put("is_load_more", false);
                e_2 data = new e_2(map);
                b.F.e_2.a(data);
                r.a_2 workRequestBuilder = new b.F.k.a_2(YoutubeTypeSyncWorker.class);
                workRequestBuilder.c.g = data;
                workRequestBuilder.c();
                // Example: type 3 gives tag "tag_type_video_refresh_work3" and unique name
                // "type_video_refresh_work3".
                b.F.k work = ((b.F.k.a_2) workRequestBuilder.a("tag_type_video_refresh_work" + typeId)).a();
                b.F.q.a()
                        .a("type_video_refresh_work" + typeId, g_2.REPLACE, work)
                        .a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteTypeVideos(int typeId) {
        // Returns at once; the deletion runs later on parallelExecutor, and a failure is only
        // printed.
        appExecutors.parallelExecutor.execute(() -> {
            try {
                repository.deleteVideosOfType(typeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The tag must equal the one given at enqueue, such as "tag_video_search_work" or
     * "tag_load_more_work".
     */
    public LiveData<List<p>> getSearchWorkInfo(String searchWork) {
        return workManager.c(searchWork);

    }

    public LiveData<List<p>> getTypeWorkInfo(String typeWorkUniqueName) {
        return workManager.c(typeWorkUniqueName);
    }
}

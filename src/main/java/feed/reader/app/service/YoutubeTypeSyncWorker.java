package feed.reader.app.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.ads.helper.AppPrefs;
import app.ads.helper.DateParser;
import app.core.RemoteConfigHelper;
import app.db.setup.AppConfig;
import app.db.setup.FeedRepository;
import app.entry.dao.YoutubeDao;
import app.feed.model.VideoItem;
import app.feed.model.VideoType;

import b.F.Worker;
import b.F.e_2;

import feed.reader.app.MyApplication;
import feed.reader.app.data.dao.VideoDaoImpl;
import feed.reader.app.data.model.Channel;
import feed.sync.YoutubeFetchCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a page of one playlist's or channel's videos ("is_type_video"; the first page, or the
 * next one with "is_load_more"), or else refreshes the titles of all stored types. Also holds the
 * YouTube Data API helpers that the search worker shares.
 */
public class YoutubeTypeSyncWorker extends Worker {

    /** Results asked for per page. */
    public static final int PAGE_SIZE = 10;

    /**
     * Set in doWork before the request; processResponse tags each video with it.
     */
    private int typeId;
    /**
     * Set only by processResponse, so doWork succeeds only when a page was stored.
     */
    private boolean stored;

    @Override
    public Result doWork() {
        e_2 input = getInputData();
        Context context = getApplicationContext();
        FeedRepository repository = ((MyApplication) context).getFeedRepository();
        // Without "is_type_video" the worker only refreshes the stored types' titles.
        if (!input.getBoolean("is_type_video", false)) {
            return syncTypes(context, repository);
        }
        // 0 when absent; it also keys the stored page token and the loading flag.
        typeId = input.getInt("id", 0);
        try {
            String id = Uri.encode(input.getString("unique_id"));
            // A first load sends no token, so the first page comes back.
            String token = input.getBoolean("is_load_more", false) ? AppPrefs.getTypeSyncToken(context, typeId) : null;
            // A channel's videos come from search ordered newest first; a playlist's from
            // playlistItems.
            String url = input.getBoolean("is_channel", false)
                    ? apiUrl(context, "search", "channelId=" + id + "&order=date&type=video", token)
                    : apiUrl(context, "playlistItems", "playlistId=" + id, token);
            YoutubeFetchCallback callback = new YoutubeFetchCallback(this, url, context, repository);
            Call call = newCall(url);
            try {
                // Runs synchronously on the worker's thread, so the result below sees what the
                // callback stored.
                callback.onResponse(call, call.execute());
            } catch (IOException e) {
                // Network errors go to the callback's failure path.
                callback.onFailure(call, e);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            AppPrefs.setTypeLoading(context, typeId, false);
        }
        return stored ? Result.SUCCESS : Result.FAILURE;
    }

    /** Stores a page of the type's videos and its next-page token ("" after the last page). */
    public void processResponse(Context context, Response response, FeedRepository repository) throws Exception {
        // Throws on a non-success answer before anything is stored.
        JSONObject page = readPage(response);
        List<VideoItem> videos = parseVideos(page, VideoItem::new);
        for (VideoItem video : videos) {
            video.typeId = typeId;
        }
        repository.database.videoDao().insertAll(videos);
        // Saved after the videos; "" when nextPageToken is missing.
        AppPrefs.saveTypeSyncToken(context, typeId, page.optString("nextPageToken"));
        stored = true;
    }

    /** Sets each stored type's title to its playlist's or channel's current title. */
    private Result syncTypes(Context context, FeedRepository repository) {
        Result result = Result.SUCCESS;
        for (VideoType type : repository.getYoutubePlaylists()) {
            try {
                // isChannel 1 means a channel; any other value is treated as a playlist.
                String resource = type.isChannel == 1 ? "channels" : "playlists";
                JSONArray items = fetch(apiUrl(context, resource, "id=" + Uri.encode(type.uniqueId), null)).getJSONArray("items");
                // An id the API returns no item for leaves the stored title unchanged.
                if (items.length() > 0) {
                    String title = items.getJSONObject(0).getJSONObject("snippet").getString("title");
                    repository.database.youtubeDao().updateTitle(type.typeId, title);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = Result.FAILURE;
            }
        }
        return result;
    }

    /**
     * The address of an API resource: the base URL setting, the remote-config version, the
     * snippet part and page size, the given parameters, the page token if any, and the API key.
     */
    static String apiUrl(Context context, String resource, String params, String pageToken) {
        // No separator is added between the base URL and the version. E.g. base B, version V,
        // resource "search", params "q=x" give BV/search?part=snippet&maxResults=10&q=x&key=....
        String url = AppPrefs.getYoutubeApiUrl(context) + RemoteConfigHelper.getYoutubeDataApiVersion() + "/" + resource
                + "?part=snippet&maxResults=" + PAGE_SIZE + "&" + params;
        // A null or empty token adds nothing, which asks for the first page.
        if (!TextUtils.isEmpty(pageToken)) {
            url += "&pageToken=" + Uri.encode(pageToken);
        }
        // The key always comes last, URL-encoded.
        return url + "&key=" + Uri.encode(RemoteConfigHelper.getAndroidDeveloperApiKey());
    }

    static Call newCall(String url) {
        // A new client is built for every call.
        return AppConfig.createHttpClient(false, 15, 20).newCall(new Request.Builder().url(url).build());
    }

    /** Requests a URL and returns its JSON answer. */
    static JSONObject fetch(String url) throws Exception {
        // try-with-resources closes the response even when reading or parsing throws.
        try (Response response = newCall(url).execute()) {
            return readPage(response);
        }
    }

    /** The JSON body of a successful answer. */
    static JSONObject readPage(Response response) throws Exception {
        if (!response.isSuccessful()) {
            // The error body goes into the message, so it shows in the logged trace.
            throw new IOException("HTTP " + response.code() + " " + response.body().string());
        }
        return new JSONObject(response.body().string());
    }

    /** Maps the page's items (playlist items or search results) to rows. */
    static <T extends Channel> List<T> parseVideos(JSONObject page, Supplier<T> rows) throws Exception {
        JSONArray items = page.getJSONArray("items");
        // Sized to the item count, one row per item.
        List<T> list = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject snippet = item.getJSONObject("snippet");
            // Playlist items carry the video id in snippet.resourceId; search results carry it in
            // id.
            JSONObject resourceId = snippet.optJSONObject("resourceId");
            T row = rows.get();
            // getString throws when videoId is missing, and that fails the whole page.
            row.videoId = (resourceId != null ? resourceId : item.getJSONObject("id")).getString("videoId");
            // optString gives "" for a missing field, so these are never null.
            row.title = snippet.optString("title");
            row.channel = snippet.optString("channelTitle");
            row.date = snippet.optString("publishedAt");
            row.dateMillis = DateParser.parse(row.date, true);
            JSONObject thumbnails = snippet.optJSONObject("thumbnails");
            // Largest first: high, then medium, then default. With none, imageUrl stays unset.
            for (String size : new String[]{"high", "medium", "default"}) {
                JSONObject thumbnail = thumbnails == null ? null : thumbnails.optJSONObject(size);
                if (thumbnail != null) {
                    row.imageUrl = thumbnail.optString("url");
                    break;
                }
            }
            list.add(row);
        }
        return list;
    }
}

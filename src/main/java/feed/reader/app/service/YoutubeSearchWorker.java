package feed.reader.app.service;

import android.content.Context;
import android.net.Uri;

import app.ads.helper.AppPrefs;
import app.db.setup.FeedRepository;

import b.F.Worker;
import b.F.e_2;

import feed.reader.app.MyApplication;
import feed.reader.app.data.dao.ChannelDaoImpl;
import feed.reader.app.data.model.Channel;

import java.util.List;

import org.json.JSONObject;

/**
 * Searches YouTube videos for "search_query": a new search replaces the stored results, a load-more
 * ("is_load_more") adds the page of the pending token. The next page's token becomes the pending
 * search, and the searching flag is cleared at the end.
 */
public class YoutubeSearchWorker extends Worker {

    @Override
    public Result doWork() {
        e_2 input = getInputData();
        Context context = getApplicationContext();
        FeedRepository repository = ((MyApplication) context).getFeedRepository();
        boolean loadMore = input.getBoolean("is_load_more", false);
        try {
            // Only videos are asked for.
            String params = "q=" + Uri.encode(input.getString("search_query")) + "&type=video";
            JSONObject page = YoutubeTypeSyncWorker.fetch(YoutubeTypeSyncWorker.apiUrl(context, "search", params,
                    loadMore ? AppPrefs.getSearchToken(context) : null));
            List<Channel> results = YoutubeTypeSyncWorker.parseVideos(page, Channel::new);
            // Old results are cleared only after the new page has been fetched and parsed, so a
            // failed search leaves them.
            if (!loadMore) {
                repository.clearYoutubeSearchResults();
            }
            repository.database.channelDao().insertAll(results);
            // optString gives "" when nextPageToken is missing, i.e. after the last page.
            AppPrefs.setSearchToken(context, page.optString("nextPageToken"));
            return Result.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return Result.FAILURE;
        } finally {
            // Cleared on success and on failure alike.
            AppPrefs.setYoutubeSearching(context, false);
        }
    }
}

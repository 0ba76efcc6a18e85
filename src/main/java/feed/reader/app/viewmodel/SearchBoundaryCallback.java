/*
 * Starts a YoutubeSearchWorker load-more for channel search results when the one-argument override
 * is called, taking the query from the owner's searchQuery; the no-argument override does nothing.
 * The request goes out under the fixed unique name "load_more_work" with tag "tag_load_more_work"
 * and is_load_more true, so a repeat replaces a pending one.
 */
package feed.reader.app.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import b.F.e_2;
import b.F.g_2;
import b.F.r;
import b.v.q;

import feed.reader.app.data.model.Channel;
import app.ads.helper.AppPrefs;

import feed.reader.app.service.YoutubeSearchWorker;

import java.util.HashMap;
import java.util.Map;

public class SearchBoundaryCallback extends q.a_2<Channel> {

    public final YoutubeViewModel owner;

    public SearchBoundaryCallback(YoutubeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void a(Channel itemAtEnd) {
        String searchQuery = owner.searchQuery;
        Context context = owner.c().getApplicationContext();
        String pendingSearch = AppPrefs.getSearchToken(context);
        boolean isYoutubeSearching = AppPrefs.isYoutubeSearching(context);
        // Runs only when no search is flagged and a search token is stored;
        // YoutubeViewModel.searchYoutube requires the token to be empty, so any one token value
        // admits either a first search or a load-more, not both.
        if (!isYoutubeSearching && !TextUtils.isEmpty(pendingSearch)) {
            AppPrefs.setYoutubeSearching(context, true);
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("search_query", searchQuery);
                map.put("is_load_more", true);
                e_2 data = new e_2(map);
                b.F.e_2.a(data);
                r.a_2 workRequestBuilder = new b.F.k.a_2(YoutubeSearchWorker.class);
                workRequestBuilder.c.g = data;
                workRequestBuilder.c();
                workRequestBuilder.d.add("tag_load_more_work");
                workRequestBuilder.c();
                b.F.k work = (b.F.k) workRequestBuilder.a();
                b.F.q.a()
                        .a("load_more_work", g_2.REPLACE, work)
                        .a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a() {
    }
}

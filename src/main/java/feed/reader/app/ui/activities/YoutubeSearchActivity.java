/*
 * Shows a search box above a list of channels fed by YoutubeViewModel. onCreate builds the view
 * model and adapter first, because the observer it registers next writes each non-null result into
 * the adapter's items, and only then calls loadChannels. Each submitted query resets the stored
 * search token to an empty string before the trimmed text is passed to searchYoutube.
 */
package feed.reader.app.ui.activities;

import android.os.Bundle;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.helper.AppPrefs;
import app.ui.adapters.VideoListAdapter;

import com.punchtanzania.android.app.R;

import feed.reader.app.data.model.Channel;
import feed.reader.app.viewmodel.YoutubeViewModel;
import feed.reader.app.views.RecyclerEmptyErrorView;

/**
 * YouTube search: a query box and the view model's paged search results.
 */
public class YoutubeSearchActivity extends BaseActivity {

    /**
     * The three fields are public because YoutubeSectionTest reads the adapter's item count and
     * drives searchView directly.
     */
    public YoutubeViewModel viewModel;
    public VideoListAdapter<Channel> adapter;
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_search);
        viewModel = new YoutubeViewModel(getApplication());
        adapter = new VideoListAdapter<>(this, null);
        RecyclerEmptyErrorView list = findViewById(R.id.video_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.setEmptyView(findViewById(R.id.empty_view));
        // observeForever binds the observer to no lifecycle, so results keep reaching the adapter
        // even while the activity is stopped; null results are skipped.
        viewModel.getChannels().observeForever(results -> {
            if (results != null) adapter.items.a(results);
        });
        viewModel.loadChannels();

        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // a new search replaces the pages of the last one
                AppPrefs.setSearchToken(YoutubeSearchActivity.this, "");
                viewModel.searchYoutube(query.trim());
                // Returning true marks the submit as handled, so SearchView does not fire its own
                // search intent.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to SearchView's default handling, so a search
                // starts only on submit.
                return false;
            }
        });
    }
}

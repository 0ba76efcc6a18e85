/*
 * OkHttp callback that hands the result of an asynchronous feed request back to FeedSyncWorker,
 * carrying the repository, source id and URL the worker needs to record it.
 */
package feed.sync;

import androidx.annotation.NonNull;

import app.db.setup.FeedRepository;

import feed.reader.app.service.FeedSyncWorker;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedFetchCallback implements Callback {

    public final FeedSyncWorker worker;
    public final FeedRepository database;
    public final String url;
    public final int sourceId;

    public FeedFetchCallback(FeedSyncWorker worker, String url, FeedRepository database,int sourceId) {
        this.worker = worker;
        this.url = url;
        this.database = database;
        this.sourceId = sourceId;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        worker.handleFetchFailure(database, sourceId, url,false, true);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // This callback does not close the response; the worker receives it still open. The url
        // field is used only on the failure path.
        worker.handleFetchResponse(response, database,sourceId, false);
    }
}

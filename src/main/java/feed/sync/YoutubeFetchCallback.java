/*
 * OkHttp callback that passes every response, whatever its status, to
 * YoutubeTypeSyncWorker.processResponse with the stored context and repository. It then closes the
 * body.
 */
package feed.sync;

import android.content.Context;

import androidx.annotation.NonNull;

import app.db.setup.FeedRepository;

import feed.reader.app.service.YoutubeTypeSyncWorker;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class YoutubeFetchCallback implements Callback {

    public final YoutubeTypeSyncWorker worker;
    public final FeedRepository database;
    public final Context context;

    /**
     * The url argument is accepted but not stored.
     */
    public YoutubeFetchCallback(YoutubeTypeSyncWorker worker, String url, Context context, FeedRepository database) {
        this.worker = worker;
        this.context = context;
        this.database = database;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // failures are ignored
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            worker.processResponse(context, response, database);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs whether processResponse returns or throws, so the body is closed on every
                // response.
                response.body().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

// Stand-in for Firebase Dynamic Links (obfuscated c.d.d.d.b_2): short links are made on this machine, no server is asked.
package c.d.d.d;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import c.d.b.b.n.h_2;

import com.google.firebase.dynamiclinks.internal.zzq;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private static b_2 instance;

    /** The long link behind each short link made here. */
    public final Map<Uri, Uri> links = new HashMap<>();

    /** getInstance */
    public static synchronized b_2 b() {
        if (instance == null) instance = new b_2();
        return instance;
    }

    /** createDynamicLink: a builder whose parameters carry the app's api key (string resource google_api_key). */
    public a_2 a() {
        Context app = ActivityThread.currentApplication();
        int key = app.getResources().getIdentifier("google_api_key", "string", app.getPackageName());
        Bundle params = new Bundle();
        if (key != 0) params.putString("apiKey", app.getString(key));
        return new a_2(this, params);
    }

    /** Shortens the "dynamicLink" parameter: https://host/l/code, code from the link's hash; fails for a link without an http(s) host. */
    h_2<Object> shorten(Bundle params) {
        h_2<Object> task = new h_2<>();
        Uri link = params.getParcelable("dynamicLink");
        if (link == null || link.getHost() == null || !link.getScheme().startsWith("http")) {
            task.complete(null, new IllegalArgumentException("Bad dynamic link: " + link));
            return task;
        }
        Uri shortLink = new Uri.Builder().scheme("https").authority(link.getHost())
                .path("l/" + Integer.toString(link.toString().hashCode() & 0x7fffffff, 36)).build();
        synchronized (links) {
            links.put(shortLink, link);
        }
        task.complete(new zzq(shortLink, shortLink.buildUpon().appendQueryParameter("d", "1").build()), null);
        return task;
    }
}

// Stands in for the image loader's content-stream request handler.
package app.crash;

import android.content.Context;

import java.io.IOException;

/**
 * Opens content: and android.resource: uris through the ContentResolver.
 */
public class n extends N {
    public final Context a;

    public n(Context context) {
        this.a = context;
    }

    @Override
    public boolean a(L request) {
        String scheme = request.e.getScheme();
        return "content".equals(scheme) || "android.resource".equals(scheme);
    }

    @Override
    public N.a_2 a(L request, int networkPolicy) throws IOException {
        return new N.a_2(null, f.s.a(a.getContentResolver().openInputStream(request.e)), F.b_2.DISK, 0);
    }
}

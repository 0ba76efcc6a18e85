/*
 * Accepts requests whose request.e has the file scheme. For those requests it opens request.e
 * through this.a's content resolver and reads the Orientation attribute through b.m.a.a_2 at
 * request.e's path. It then returns the stream, the DISK source and that orientation together in
 * an N.a_2.
 */
package app.crash;

import android.content.Context;

import java.io.FileNotFoundException;

import app.crash.F;
import app.crash.L;
import app.crash.N;
import app.crash.n;
import okio.Okio;
import okio.Source;

public class FileRequestHandler extends n {
    public FileRequestHandler(Context context) {
        super(context);
    }

    @Override
    public boolean a(L request) {
        return "file".equals(request.e.getScheme());
    }

    @Override
    public N.a_2 a(L request, int networkPolicy) throws FileNotFoundException {
        // When the resolver cannot open request.e, openInputStream throws FileNotFoundException,
        // which leaves this method unchanged.
        Source source = Okio.source(this.a.getContentResolver().openInputStream(request.e));
        F.b_2 loadedFrom = F.b_2.DISK;
        // request.e is used twice: once as a stream through the resolver, and once as a plain path
        // for the attribute lookup.
        b.m.a.a_2 exif = new b.m.a.a_2(request.e.getPath());
        b.m.a.a_2.b_2 orientationAttribute = exif.b("Orientation");
        // Orientation stays normal (1) when the EXIF tag is missing or malformed.
        int orientation = 1;
        if (orientationAttribute != null) {
            try {
                orientation = orientationAttribute.b(exif.G);
            } catch (NumberFormatException ignored) {
            }
        }

        return new N.a_2(null, source, loadedFrom, orientation);
    }
}

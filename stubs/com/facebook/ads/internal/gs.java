// Stand-in for the ad SDK's response sample logger.
package com.facebook.ads.internal;

import android.content.Context;
import java.util.concurrent.Executor;

public class gs {
    /** samples logged */
    public static int a;
    public Object b;
    public boolean c;
    /** sample percent */
    public int d;
    public Executor h;
    public Context i;
}

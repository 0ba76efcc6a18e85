// Stand-in for androidx DefaultItemAnimator (obfuscated b.w.a.n); nothing is animated.
package b.w.a;

import androidx.recyclerview.widget.RecyclerView;

public class n extends RecyclerView.ItemAnimator {
}

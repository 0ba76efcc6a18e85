package androidx.fragment.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pager page's fragment view shows its bound list; a dialog fragment shows and goes on dismiss. */
@RunWith(RobolectricTestRunner.class)
public class UiStandInsTest {

    public static class Page extends Fragment {
        @Override
        public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
            RecyclerView list = new RecyclerView(f());
            list.setLayoutManager(new GridLayoutManager(f(), 2));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                public int getItemCount() { return 3; }
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) { return new RecyclerView.ViewHolder(new TextView(p.getContext())) {}; }
                public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { ((TextView) h.itemView).setText(g.getInt("page") + ":" + i); }
            });
            return list;
        }
    }

    @Test
    public void pagerShowsPageListAndDialogComesAndGoes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity, null);
        activity.setContentView(pager);
        pager.setAdapter(new b.n.a.z(activity.f()) {
            public Fragment getItem(int i) { Page page = new Page(); Bundle args = new Bundle(); args.putInt("page", i); page.m(args); return page; }
            public int getCount() { return 2; }
        });
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        assertEquals("1:2", ((TextView) list.getChildAt(2)).getText().toString());

        b.n.a.c_2 dialog = new b.n.a.c_2();
        activity.f().a().a(dialog, "dlg").a();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.Z.isShowing());
        dialog.Z.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("dlg"));
    }
}

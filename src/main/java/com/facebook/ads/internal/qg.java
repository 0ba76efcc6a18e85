/*
 * Feeds a list of strings into a RecyclerView: each row is a fresh Td view in a Ud holder, and
 * binding gives it its string plus side margins.
 */
package com.facebook.ads.internal;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.bridge.Td;
import com.facebook.ads.bridge.Ud;

import java.util.List;

public class qg extends RecyclerView.Adapter {

    public final List<String> c;
    public final int d;

    public qg(List<String> items, int margin) {
        this.c = items;
        this.d = margin;
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Ud holder = (Ud) viewHolder;
        final String item = c.get(position);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outer ends get four times d: with d = 10 and three items, position 0 gets 40 left and 10
        // right, position 2 gets 10 left and 40 right, and a lone item gets 40 on both sides.
        params.setMargins((position == 0) ? (d * 4) : d, 0, (position >= c.size() -1) ? (d * 4) : d, 0);
        holder.v().setLayoutParams(params);
        holder.v().a(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Ud(new Td(parent.getContext()));
    }

}

// Stand-in for the ad SDK's string item holder.
package com.facebook.ads.bridge;

import androidx.recyclerview.widget.RecyclerView;

public class Ud extends RecyclerView.ViewHolder {
    public Ud(Td view) {
        super(view);
    }

    public Td v() {
        return null;
    }
}

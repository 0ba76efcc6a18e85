/*
 * Spaces the cells of a list grid by setting spacing values on the list itself once the decoration
 * is attached. The optional edge padding surrounds the whole grid.
 */
package app.feed.reader.decoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid list, and around it when includeEdge is set.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final int topBottomSpacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, int topBottomSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topBottomSpacing = topBottomSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void onAdded(RecyclerView parent) {
        parent.setHorizontalSpacing(spacing);
        parent.setVerticalSpacing(topBottomSpacing);
        if (includeEdge) {
            // The sides get spacing and the top and bottom get topBottomSpacing. For example (8,
            // 16) pads 8 left and right and 16 above and below.
            parent.setPadding(spacing, topBottomSpacing, spacing, topBottomSpacing);
            // Lets items scroll into the padding instead of being cut off at its edge.
            parent.setClipToPadding(false);
        }
    }
}

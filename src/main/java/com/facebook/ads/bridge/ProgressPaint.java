/*
 * Paint preset with a round-capped, 3-pixel, anti-aliased fill-and-stroke style whose color
 * depends on the highlighted flag; the sl argument is not kept.
 */
package com.facebook.ads.bridge;

import android.graphics.Paint;

import com.facebook.ads.internal.sl;

public class ProgressPaint extends Paint
{
    final public boolean highlighted;

    public ProgressPaint(sl progressDrawable, boolean highlighted) {
        this.highlighted = highlighted;
        this.setStyle(Style.FILL_AND_STROKE);
        this.setStrokeCap(Cap.ROUND);
        this.setStrokeWidth(3.0F);
        this.setAntiAlias(true);
        // -1 is 0xFFFFFFFF, opaque white; -10066330 is 0xFF666666.
        this.setColor(this.highlighted?-1:-10066330);

    }
}

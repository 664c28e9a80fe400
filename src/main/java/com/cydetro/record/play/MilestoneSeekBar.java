/*
 * Draws milestone dots on top of a standard seek bar. After the usual track and thumb are painted,
 * each value in marks is mapped to an x position along the progress drawable and drawn as a 4dp
 * filled circle at the track's vertical center. Its color depends on whether it lies past the
 * thumb. setMarks swaps the list, and one anti-aliased fill paint is reused for every dot.
 */
package com.cydetro.record.play;

import kotlin.collections.CollectionsKt;

import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import mathutil.ProgressMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Iterator;
import java.util.List;

public final class MilestoneSeekBar extends AppCompatSeekBar {
    public final Paint paint;
    /**
     * Starts empty, so no dots appear until setMarks supplies values in progress units.
     */
    public List<Integer> marks = CollectionsKt.emptyList();

    @Override // android.widget.SeekBar, android.widget.ProgressBar, android.view.View
    public final void onDraw(Canvas canvas) {
        int colorRes;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Drawing after super puts the dots over both the track and the thumb.
        super.onDraw(canvas);
        Rect bounds = getProgressDrawable().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "progressDrawable.bounds");
        int width = bounds.width();
        int trackStart = bounds.left + getPaddingLeft();
        // This is the thumb's left edge, so a mark anywhere right of it, even one under the thumb,
        // takes the ahead color.
        int thumbStart = getThumb().getBounds().left + getPaddingLeft();
        float centerY = bounds.centerY();
        float radius = ViewUtils.dpFloat(4);
        // Example: a 400-wide drawable with left 0, left padding 16 and max 100, with a mark that
        // clampMark returns as 25, lands at 400 * 0.25 + 16 = 116.
        Iterator it = this.marks.iterator();
        while (it.hasNext()) {
            // Fraction of the track is clampMark(mark, max) divided by getMax(), scaled by the
            // drawable width and shifted by the track start plus left padding.
            float markX = (width * ((float) ProgressMath.clampMark(((Number) it.next()).intValue(), getMax()) / getMax())) + trackStart;
            Paint paint = this.paint;
            // Marks ahead of the thumb use a different color than those already passed.
            if (markX > thumbStart) {
                colorRes = 2131100423;
            } else {
                colorRes = 2131100422;
            }
            paint.setColor(ViewUtils.color(this, colorRes));
            canvas.drawCircle(markX, centerY, radius, paint);
        }
    }

    /**
     * A null list is ignored and the old marks stay. No redraw is requested here, so a new list
     * shows on the next draw.
     */
    public final void setMarks(List<Integer> list) {
        if (list == null) {
            return;
        }
        this.marks = list;
    }

    public MilestoneSeekBar(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Flag 1 is ANTI_ALIAS_FLAG, which smooths the circle edges.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }
}

/*
 * Keeps the two PointF references as given, without copying them, so a caller changing a point
 * also changes this line.
 */
package app.langselect;

import android.graphics.PointF;

/** The start and end points of a linear gradient (AppUtilsKt.createGradient). */
public final class GradientLine {
    public final PointF start;
    public final PointF end;

    public GradientLine(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }
}

package app.settings.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Draws an inset line along the bottom edge of each visible child but the first and the last (on
 * the More list, its plan card and its last row), beneath the children themselves.
 */
public final class InsetDividerDecoration extends RecyclerView.ItemDecoration {

    public final InsetDrawable divider;
    /**
     * One Rect is reused for every child, so no allocation happens per child on each frame.
     */
    public final Rect bounds = new Rect();

    public InsetDividerDecoration(final InsetDrawable divider) {
        this.divider = divider;
    }

    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // save and restore leave the canvas state unchanged for later drawing.
        canvas.save();
        // With fewer than three visible children, no divider is drawn.
        int childCount = recyclerView.getChildCount();
        int paddingLeft = recyclerView.getPaddingLeft();
        int right = recyclerView.getRight() - recyclerView.getPaddingRight();
        // The first and the last child get no divider
        for (int i = 1; i < childCount - 1; i++) {
            View child = recyclerView.getChildAt(i);
            if (child != null) {
                Rect r = this.bounds;
                recyclerView.getDecoratedBoundsWithMargins(child, r);
                // Adding translationY makes the line follow a moving child. Example: bottom 300
                // with translationY -12.4 puts the line at 288.
                int dividerBottom = r.bottom + MathKt.roundToInt(child.getTranslationY());
                InsetDrawable insetDrawable = this.divider;
                // The line spans the padded width. Its thickness is the drawable's intrinsic
                // height, and it ends at the child's bottom.
                insetDrawable.setBounds(paddingLeft, dividerBottom - insetDrawable.getIntrinsicHeight(), right, dividerBottom);
                insetDrawable.draw(canvas);
            }
        }
        canvas.restore();
    }
}

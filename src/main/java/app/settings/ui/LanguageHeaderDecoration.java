/*
 * Draws thin dividers between consecutive language rows and a sticky section header pinned to the
 * top of the list. The adapter's getItemViewType gives 1 for a language row and 0 for a header.
 * getItemOffsets and onDraw both ask shouldDrawDivider, so the space reserved under a row and the
 * divider drawn into it always match. onDrawOver paints the header after the rows, over them, and
 * takes its text from the tag of the first visible row, so every row must be tagged with its
 * section label.
 */
package app.settings.ui;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewUtils;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewGroupKt;

public final class LanguageHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * The paints and sizes are built once in the constructor from the given Context and reused on
     * every draw pass.
     */
    public final Paint dividerPaint;
    public final int dividerHeight;
    public final Paint headerBackgroundPaint;
    public final Paint headerTextPaint;
    public final int headerHeight;
    public final int headerTextBaseline;

    public LanguageHeaderDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Half a dp in pixels; it is both the bottom offset of a divided row and the thickness of
        // the divider.
        this.dividerHeight = ViewUtils.dp(0.5d);
        this.headerHeight = ViewUtils.dp(36);

        // divider color
        Paint dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(2131099752));
        this.dividerPaint = dividerPaint;

        // header background color
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(2131099680));
        this.headerBackgroundPaint = backgroundPaint;

        Paint headerTextPaint = new Paint();
        headerTextPaint.setTextSize(ViewUtils.sp(14));
        headerTextPaint.setColor(context.getResources().getColor(2131100421));
        headerTextPaint.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        // This is the offset from the header's bottom up to the text baseline, chosen so the text
        // sits centred. It is half the header height minus half the text's ascent plus descent.
        // For example, a 108 px header with ascent -39 and descent 10 gives 54 - 29/2 = 54 - 14 =
        // 40, so the baseline sits 40 px above the header's bottom.
        this.headerTextBaseline = (headerHeight / 2) - (Math.abs(headerTextPaint.getFontMetricsInt().ascent + headerTextPaint.getFontMetricsInt().descent) / 2);

        this.headerTextPaint = headerTextPaint;
    }

    // A divider goes only between two consecutive language rows
    public static boolean shouldDrawDivider(RecyclerView recyclerView, View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        int position;
        if (holder != null) {
            position = holder.getAbsoluteAdapterPosition();
        } else {
            position = -1;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int type = adapter != null ? adapter.getItemViewType(position) : -1;
        // Past the last item the adapter returns -1, so the final row never gets a divider, and
        // neither does a row followed by a header.
        int nextType = adapter != null ? adapter.getItemViewType(position + 1) : -1;
        return type == 1 && nextType == 1;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        if (shouldDrawDivider(parent, view)) {
            // This reserves the gap below the row that onDraw fills with the divider.
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        float leftPadding = parent.getPaddingLeft();
        float rightPadding = parent.getRight() - parent.getPaddingRight();
        Iterator iterator = ViewGroupKt.getChildren(parent).iterator();
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            if (shouldDrawDivider(parent, child)) {
                float bottom = child.getBottom();
                // The divider starts 16 dp in from the left padding, runs to the right padding and
                // fills the dividerHeight gap under the child.
                c.drawRect(leftPadding + ViewUtils.dp(16), bottom, rightPadding, bottom + dividerHeight, dividerPaint);
            }
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Without a following header, the sticky header runs from the top padding down by
        // headerHeight pixels.
        int headerBottom = headerHeight + parent.getPaddingTop();
        LinearLayoutManager linearLayoutManager = null;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only a LinearLayoutManager can report the first visible position; with any other layout
        // manager no header is drawn.
        LinearLayoutManager castManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (castManager != null) {
            linearLayoutManager = castManager;
        }

        if (linearLayoutManager != null) {
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(firstVisible);
            if (holder == null) {
                // When no holder is found, as with an empty list, no header is drawn.
                return;
            }

            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");

            RecyclerView.Adapter adapter = parent.getAdapter();
            int type = adapter != null ? adapter.getItemViewType(firstVisible + 1) : -1;

            // The next section header pushes the sticky header up
            if (type == 0) {
                RecyclerView.ViewHolder nextHolder = parent.findViewHolderForLayoutPosition(firstVisible + 1);
                View nextItemView = nextHolder != null ? nextHolder.itemView : null;
                if (nextItemView != null && nextItemView.getTop() < headerBottom) {
                    // For example, with headerBottom at 108 and the next header's top at 70, the
                    // header is cut off at 70 and its text moves up by 38 along with it.
                    headerBottom = nextItemView.getTop();
                }
            }

            float paddingLeft = parent.getPaddingLeft();
            float paddingTop = parent.getPaddingTop();
            float width = parent.getRight() - parent.getPaddingRight();
            c.drawRect(paddingLeft, paddingTop, width, headerBottom, headerBackgroundPaint);
            // The text is drawn 20 dp from the left padding and at headerBottom minus the baseline
            // offset, so it slides up together with a shrinking header.
            c.drawText(itemView.getTag().toString(), ViewUtils.dp(20) + paddingLeft, headerBottom - headerTextBaseline, headerTextPaint);
        }
    }
}

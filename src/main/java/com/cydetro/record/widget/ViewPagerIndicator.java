/*
 * Draws one dot per page of the attached ViewPager2, left to right along the vertical centre, with
 * the current page as a larger white dot and the rest as smaller grey dots. viewPager is set from
 * outside; while it or its adapter is null the count is zero and nothing is drawn. onMeasure and
 * onDraw use the same slot rule, so the measured width fits the dots exactly.
 */
package com.cydetro.record.widget;

import views.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerIndicator extends View {
    public final Paint activePaint;
    public final int activeDotSize;
    public final Paint inactivePaint;
    public final int inactiveDotSize;
    /**
     * This is the gap between slots, and each slot is activeDotSize wide whichever dot it holds.
     */
    public final int dotSpacing;
    public ViewPager2 viewPager;

    public ViewPagerIndicator(Context context) {
        super(context);
        Paint inactive = new Paint(1);
        inactive.setColor(Color.parseColor("#858789"));
        this.inactivePaint = inactive;
        Paint active = new Paint(1);
        active.setColor(-1);
        this.activePaint = active;
        this.inactiveDotSize = ViewUtils.dp(3.5d);
        this.activeDotSize = ViewUtils.dp(5.5d);
        this.dotSpacing = ViewUtils.dp(10);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2.0f;
        ViewPager2 pager = this.viewPager;
        int count = 0;
        if (pager != null) {
            RecyclerView.Adapter adapter = pager.getAdapter();
            if (adapter != null) {
                count = adapter.getItemCount();
            } else {
                count = 0;
            }
        }
        ViewPager2 currentPager = this.viewPager;
        int currentItem = 0;
        if (currentPager != null) {
            currentItem = currentPager.getCurrentItem();
        }
        if (count <= 0) {
            return;
        }
        int index = 0;
        while (true) {
            // Each centre sits in a slot as wide as the active dot, so a small dot stays centred
            // where a large one would be. With active 16 and spacing 30, index 2 is at 46 × 2 + 8
            // = 100.
            float x = ((this.dotSpacing + this.activeDotSize) * index) + (this.activeDotSize / 2.0f);
            boolean isCurrent = index == currentItem;
            float radius = (isCurrent ? this.activeDotSize : this.inactiveDotSize) / 2.0f;
            Paint paint = isCurrent ? this.activePaint : this.inactivePaint;
            canvas.drawCircle(x, centerY, radius, paint);
            if (index == count - 1) {
                return;
            } else {
                index++;
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count;
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            RecyclerView.Adapter adapter = pager.getAdapter();
            count = 0;
            if (adapter != null) {
                count = adapter.getItemCount();
            }
        } else {
            count = 0;
        }
        // With 3 pages, active 16 and spacing 30, the width is 16 × 3 + 2 × 30 = 108, which ends
        // at the last slot's right edge (100 + 8).
        int width = (this.activeDotSize * count) + ((count - 1) * this.dotSpacing);
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(this.activeDotSize, heightMeasureSpec));
    }
}

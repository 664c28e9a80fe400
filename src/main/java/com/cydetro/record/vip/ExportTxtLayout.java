/*
 * Builds a three-row TXT export panel: two option rows made by ExportTxtOptionItem, which differ
 * in their string and boolean flag, and a third row styled by ExportTxtLabel, with two thin
 * dividers between the rows. updateOptionSelection sets a row's selected state and swaps its end
 * icon to match. The entity and dismiss callback are handed in by callers through the setters.
 * Layout and measurement follow the same row stacking as the other export panel.
 */
package com.cydetro.record.vip;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sentence.Subtitle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import com.cydetro.record.R;

import widgets.ToastUtils;

import java.util.Iterator;

import app.vip.ui.ExportTxtLabel;
import app.vip.ui.ExportTxtOptionItem;
import app.vip.ui.IdleAction;
import app.vip.ui.ExportTxtDividerColor;

public final class ExportTxtLayout extends ViewGroup {
    /**
     * Holds IdleAction.INSTANCE until setDismissCallback replaces it.
     */
    public Function0<Unit> dismissCallback = IdleAction.INSTANCE;
    /**
     * Null until setEntity is called.
     */
    public Subtitle entity;

    public final View[] dividers;
    public final AppCompatTextView optionOne;
    public final AppCompatTextView optionTwo;
    public final AppCompatTextView optionThree;

    public ExportTxtLayout(Context context) {
        super(context);

        // All three rows are full width and 60dp tall, which the divider spacing in onLayout
        // depends on.
        this.optionOne = ToastUtils.createTextView(this, -1, ViewUtils.dp(60), new ExportTxtOptionItem(R.string.export_txt_option, this, true), 4);
        this.optionTwo = ToastUtils.createTextView(this, -1, ViewUtils.dp(60), new ExportTxtOptionItem(R.string.export_txt_ori_option, this, false), 4);
        this.optionThree = ToastUtils.createTextView(this, -1, ViewUtils.dp(60), new ExportTxtLabel(this), 4);

        // Two full-width dividers, each 0.5dp tall.
        this.dividers = new View[]{ToastUtils.createDivider(-1, ViewUtils.dp(0.5d), ExportTxtDividerColor.INSTANCE, this), ToastUtils.createDivider(-1, ViewUtils.dp(0.5d), ExportTxtDividerColor.INSTANCE, this)
        };
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lay out the three main options
        ViewUtils.placeAt(this.optionOne, 0, 0);
        // Each row starts at the bottom of the one above, so these calls must stay in this order.
        ViewUtils.placeAt(this.optionTwo, 0, this.optionOne.getBottom());
        ViewUtils.placeAt(this.optionThree, 0, this.optionTwo.getBottom());

        // Lay out dividers between the options
        int index = 0;
        for (View view : this.dividers) {
            // The dividers go at one and two times the first row's measured height. With 120 px
            // rows that is y 120 and 240, the tops of the second and third rows.
            ViewUtils.placeAt(view, 0, ((index + 1) * this.optionOne.getMeasuredHeight()));
            index++;
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calculate total height based on children
        int totalHeight = 0;
        // Every child is summed, dividers included, before measureChildren runs in this pass.
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            totalHeight += ViewUtils.totalHeight(view);
        }
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);

        // resolveSize caps the sum at the spec size under AT_MOST and uses the spec size under
        // EXACTLY.
        this.setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight, heightMeasureSpec));
    }

    public final void setDismissCallback(Function0<Unit> callback) {
        this.dismissCallback = callback;
    }

    public final void setEntity(Subtitle entity) {
        this.entity = entity;
    }

    /**
     * The icon is chosen from isSelected after setting it, so it always matches the state: true
     * shows ic_checked and false shows ic_unchecked, in the end slot at intrinsic size.
     */
    public static final void updateOptionSelection(ExportTxtLayout layout, TextView textView, boolean selected) {
        textView.setSelected(selected);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, textView.isSelected() ? R.drawable.ic_checked : R.drawable.ic_unchecked, 0);
    }
}

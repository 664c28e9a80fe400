/*
 * Builds an export menu of four 60dp full-width rows (audio file, TXT, SRT and cancel), each wired
 * to its own action object, with three thin dividers between the rows. Callers hand in the
 * subtitle to export through setEntity and a dismiss action through setDismissCallback. onLayout
 * stacks the rows by their bottoms and places each divider at a multiple of the first row's
 * height. onMeasure adds up every child's height, rows and dividers alike.
 */
package com.cydetro.record.vip;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sentence.Subtitle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import com.cydetro.record.R;

import widgets.ToastUtils;

import java.util.Iterator;

import app.vip.ui.DefaultAction;
import app.vip.ui.ExportAudioAction;
import app.vip.ui.ExportSrtAction;
import app.vip.ui.ExportTextAction;
import app.vip.ui.ExportTextItem;
import app.vip.ui.FallbackAction;
import app.vip.ui.ViewBackgroundColor;

public final class ExportLayout extends ViewGroup {

    /**
     * Null until setEntity is called.
     */
    public Subtitle entity;
    public final View[] dividers;
    /**
     * Holds DefaultAction.INSTANCE until setDismissCallback replaces it.
     */
    public Function0<Unit> dismissCallback = DefaultAction.INSTANCE;
    public final AppCompatTextView srtText;
    public final AppCompatTextView cancelText;
    public final AppCompatTextView txtText;
    public final AppCompatTextView audioText;
    public static final int DEFAULT_VALUE = 0;

    public ExportLayout(Context context) {
        super(context);
        this.audioText = this.createTextView(R.string.vip_export_file, new ExportAudioAction(this, context));
        this.txtText = this.createTextView(R.string.export_txt, new ExportTextAction(context, this));
        this.srtText = this.createTextView(R.string.export_srt, new ExportSrtAction(this));

        AppCompatTextView cancel = this.createTextView(R.string.dialog_cancel, FallbackAction.INSTANCE);
        // The colour is set after createTextView returns, so it replaces any text colour the
        // cancel row was created with.
        cancel.setTextColor(ViewUtils.resolveColor(cancel, 2131099691));
        this.cancelText = cancel;

        this.dividers = new View[]{this.createDivider(), this.createDivider(), this.createDivider()};
    }

    /**
     * Each call makes a new full-width divider 0.5dp tall with ViewBackgroundColor styling.
     */
    public final View createDivider() {
        return ToastUtils.createDivider(-1, ViewUtils.dp(0.5d), ViewBackgroundColor.INSTANCE, this);
    }


    /**
     * Every row made here is full width and 60dp tall. That equal height is what the divider
     * spacing in onLayout depends on.
     */
    public final AppCompatTextView createTextView(int textResId, Function0<Unit> onClick) {
        return ToastUtils.createTextView(this, -1, ViewUtils.dp(60), new ExportTextItem(textResId, this, onClick), 4);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lay out the options
        ViewUtils.placeAt(this.audioText, 0, 0);
        // Each row starts at the bottom of the row above it, so these calls must keep this order.
        ViewUtils.placeAt(this.txtText, 0, this.audioText.getBottom());
        ViewUtils.placeAt(this.srtText, 0, this.txtText.getBottom());
        ViewUtils.placeAt(this.cancelText, 0, this.srtText.getBottom());

        // Lay out dividers between the options
        int index = 0;
        for (View view : this.dividers) {
            // Divider i goes at (i+1) times the audio row's measured height. With 180 px rows that
            // gives 180, 360 and 540, the tops of the TXT, SRT and cancel rows.
            ViewUtils.placeAt(view, 0, ((index + 1) * this.audioText.getMeasuredHeight()));
            index++;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calculate total height based on children
        int totalHeight = 0;
        // The height is summed from ViewUtils.totalHeight over every child, dividers included,
        // before measureChildren runs in this pass.
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            totalHeight += ViewUtils.totalHeight(view);
        }
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Under AT_MOST the sum is capped at the spec size, and under EXACTLY the spec size wins.
        this.setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight, heightMeasureSpec));
    }

    public final void setDismissCallback(Function0<Unit> callback) {
        this.dismissCallback = callback;
    }

    public final void setEntity(Subtitle sentenceEntity) {
        this.entity = sentenceEntity;
    }
}

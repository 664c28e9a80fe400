/*
 * Builds a card that stacks a header, a duration line, a subtitle, a link line and a footer down
 * the start edge, with an action icon pinned to the top end corner. The constructor creates every
 * child through ToastUtils helpers, each given a styler object. onMeasure sums the heights of the
 * children the filter accepts, and onLayout chains each text below the one before it. setDuration
 * and setDismissCallback are the only ways callers change state after construction.
 * buildClickableText appends a tappable refund label to a message for use elsewhere.
 */
package com.cydetro.record.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

import views.ViewUtils;
import widgets.ToastUtils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import com.cydetro.record.R;

import java.util.Iterator;

import recordutils.ActionIconStyler;
import recordutils.DurationTextStyler;
import recordutils.FooterTextStyler;
import recordutils.HeaderTextStyler;
import recordutils.LinkSpan;
import recordutils.LinkTextStyler;
import app.vip.ui.NoOpAction;
import recordutils.PlainTextStyler;
import recordutils.VisibleChildFilter;

public final class AudioDurationLimitedLayout extends ViewGroup {

    /**
     * Holds NoOpAction.INSTANCE until setDismissCallback replaces it, so the field starts out
     * non-null.
     */
    public Function0<Unit> dismissCallback = NoOpAction.INSTANCE;
    /**
     * The last value given to setDuration, in seconds; the duration text is written once there and
     * is not rebuilt from this field.
     */
    public int duration;
    public final AppCompatTextView durationText;
    public final AppCompatImageView actionIcon;
    public final AppCompatTextView headerText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView linkText;
    public final AppCompatTextView footerText;

    public AudioDurationLimitedLayout(Context context) {
        super(context);
        // Only the header gets explicit sizes, -1 and -2, which equal the MATCH_PARENT and
        // WRAP_CONTENT layout constants.
        this.headerText = ToastUtils.createTextView(this, -1, -2, HeaderTextStyler.INSTANCE, 4);
        this.actionIcon = ToastUtils.createImageView(this, 0, 0, new ActionIconStyler(this), 7);
        this.durationText = ToastUtils.createTextView(this, 0, 0, new DurationTextStyler(context, this), 7);
        this.subtitleText = ToastUtils.createTextView(this, 0, 0, PlainTextStyler.INSTANCE, 7);
        this.linkText = ToastUtils.createTextView(this, 0, 0, new LinkTextStyler(this), 7);
        this.footerText = ToastUtils.createTextView(this, 0, 0, new FooterTextStyler(this), 7);
    }

    public final void setDuration(int seconds) {
        this.duration = seconds;
        // The seconds fill the format argument of member_over_upper_limit, so setDuration(300)
        // puts 300 into that string.
        this.durationText.setText(this.getContext().getString(R.string.member_over_upper_limit, seconds));
    }

    public final void setDismissCallback(Function0<Unit> callback) {
        this.dismissCallback = callback;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each call after this one reads getBottom of a view placed earlier in this pass, so the
        // order of these calls must stay top to bottom.
        ViewUtils.placeWithGravity(this.headerText, ViewKt.getMarginLeft(this.headerText), ViewKt.getMarginTop(this.headerText), Gravity.START);
        // The icon is placed at zero offset in the top end corner, with no margins, and shares the
        // header's row.
        ViewUtils.placeWithGravity(this.actionIcon, 0, 0, Gravity.END);
        ViewUtils.placeWithGravity(this.durationText, ViewKt.getMarginLeft(this.durationText), this.headerText.getBottom() + ViewKt.getMarginTop(this.durationText), Gravity.START);
        ViewUtils.placeWithGravity(this.subtitleText, ViewKt.getMarginLeft(this.subtitleText), this.durationText.getBottom() + ViewKt.getMarginTop(this.subtitleText), Gravity.START);
        ViewUtils.placeWithGravity(this.linkText, ViewKt.getMarginLeft(this.linkText), this.subtitleText.getBottom() + ViewKt.getMarginTop(this.linkText), Gravity.START);
        ViewUtils.placeWithGravity(this.footerText, ViewKt.getMarginLeft(this.footerText), this.linkText.getBottom() + ViewKt.getMarginTop(this.footerText), Gravity.START);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured against the full specs with no space marked as used, whatever
        // its visibility.
        Iterator<View> children = ViewGroupKt.getChildren(this).iterator();
        while (children.hasNext()) {
            this.measureChildWithMargins(children.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int totalHeight = 0;
        // Only children that VisibleChildFilter accepts add to the height, so a hidden child
        // leaves no gap in the total.
        Iterator<View> visibleChildren = SequencesKt.filter(ViewGroupKt.getChildren(this), new VisibleChildFilter(this)).iterator();
        while (visibleChildren.hasNext()) {
            totalHeight += ViewUtils.totalHeight(visibleChildren.next());
        }
        // resolveSize returns the spec size under EXACTLY and the smaller of the sum and the spec
        // size under AT_MOST.
        this.setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight, heightMeasureSpec));
    }

    /**
     * Appends the text, three spaces and the member_refund string, with the LinkSpan (given the
     * layout and the original text) over the refund part only. For "Limit" the span starts at
     * index 8 of the builder.
     */
    public static final SpannableStringBuilder buildClickableText(AudioDurationLimitedLayout layout, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        builder.append("   ");
        String refundText = ViewUtils.stringOf(layout, R.string.member_refund);
        SpannableString spanText = new SpannableString(refundText);
        // Under SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the refund label
        // does not become part of the link.
        spanText.setSpan(new LinkSpan(layout, text), 0, refundText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spanText);
        return builder;
    }
}

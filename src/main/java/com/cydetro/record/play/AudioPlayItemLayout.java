/*
 * Renders one row of an audio list: a title, a small icon to the title's right, an artist line
 * under the title and a time line under the artist. onMeasure measures every child against the
 * parent's full specs but sums only the title, artist and time heights. onLayout then places each
 * child from the right or bottom edge of a child placed before it, plus that child's own margins,
 * so the order of placement matters. setActive switches the row between two states by showing or
 * hiding the icon and recoloring the artist and time lines. The constructor applies a ripple and
 * attaches a click handler built around this row.
 */
package com.cydetro.record.play;

import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import app.sentence.SentenceEntity;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import app.playui.CaptionTextStyle;
import app.playui.ImageIconInit;
import app.playui.ItemClickHandler;
import app.playui.SmallTextStyle;
import app.playui.SubtitleTextStyle;

import buttons.ButtonFactory;

import java.util.Iterator;
import androidx.core.view.ViewGroupKt;

public final class AudioPlayItemLayout extends ViewGroup {
    public SentenceEntity callback;
    // Children are added in declaration order: title, icon, artist, time.
    public final AppCompatTextView titleText = ToastUtils.textView(this, 0, 0, CaptionTextStyle.INSTANCE, 7);
    public final AppCompatImageView icon = ToastUtils.imageView(this, 0, 0, ImageIconInit.INSTANCE, 7);
    public final AppCompatTextView artistText = ToastUtils.textView(this, 0, 0, SmallTextStyle.INSTANCE, 7);
    public final AppCompatTextView timeText = ToastUtils.textView(this, 0, 0, SubtitleTextStyle.INSTANCE, 7);

    /**
     * Only the icon and the two lower lines react here; the title keeps its look in both states. A
     * GONE icon is still positioned by onLayout but is not drawn, and it adds no height in either
     * state because onMeasure never counts it.
     */
    public final void setActive(boolean active) {
        int color;
        AppCompatImageView icon = this.icon;
        icon.setVisibility(active ? View.VISIBLE : View.GONE);
        AppCompatTextView time = this.timeText;
        AppCompatTextView artist = this.artistText;
        // Color resource ids for the active and the idle state.
        if (active) {
            color = 2131099691;
        } else {
            color = 2131100424;
        }
        // ViewUtils.color resolves the chosen resource through this view, and the same value goes
        // to artist and time, so in this method the two lines always change together.
        artist.setTextColor(ViewUtils.color(this, color));
        time.setTextColor(ViewUtils.color(this, color));
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int titleLeft;
        int titleTop;
        int iconLeftMargin;
        int artistLeft;
        int artistTopMargin;
        AppCompatTextView title = this.titleText;
        ViewGroup.LayoutParams titleLeftParams = title.getLayoutParams();
        // Every margin in this method is read through the same check: layout params that are not
        // MarginLayoutParams yield 0 instead of a ClassCastException.
        ViewGroup.MarginLayoutParams titleLeftMargins = titleLeftParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleLeftParams : null;
        int timeTopMargin = 0;
        if (titleLeftMargins != null) {
            titleLeft = titleLeftMargins.leftMargin;
        } else {
            titleLeft = 0;
        }
        ViewGroup.LayoutParams titleTopParams = title.getLayoutParams();
        ViewGroup.MarginLayoutParams titleTopMargins = titleTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleTopParams : null;
        if (titleTopMargins != null) {
            titleTop = titleTopMargins.topMargin;
        } else {
            titleTop = 0;
        }
        // The title must be placed first, because the icon and the artist read its bounds; placed
        // later, they would use the bounds left over from the previous layout pass.
        ViewUtils.position(title, titleLeft, titleTop, Gravity.START);
        // The icon sits after the title, aligned with its bottom edge.
        AppCompatImageView icon = this.icon;
        int titleRight = ViewUtils.right(title);
        ViewGroup.LayoutParams iconLeftParams = icon.getLayoutParams();
        ViewGroup.MarginLayoutParams iconLeftMargins = iconLeftParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) iconLeftParams : null;
        if (iconLeftMargins != null) {
            iconLeftMargin = iconLeftMargins.leftMargin;
        } else {
            iconLeftMargin = 0;
        }
        // Example: a title with right 200 and bottom 40, and an icon 24 high with left margin 8,
        // give the icon left 208 and top 16.
        ViewUtils.position(icon, titleRight + iconLeftMargin, ViewUtils.bottom(title) - ViewUtils.height(icon), Gravity.START);
        AppCompatTextView artist = this.artistText;
        ViewGroup.LayoutParams artistLeftParams = artist.getLayoutParams();
        ViewGroup.MarginLayoutParams artistLeftMargins = artistLeftParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) artistLeftParams : null;
        if (artistLeftMargins != null) {
            artistLeft = artistLeftMargins.leftMargin;
        } else {
            artistLeft = 0;
        }
        // getBottom here returns the bottom set by the title's position call above.
        int titleBottom = title.getBottom();
        ViewGroup.LayoutParams artistTopParams = artist.getLayoutParams();
        ViewGroup.MarginLayoutParams artistTopMargins = artistTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) artistTopParams : null;
        if (artistTopMargins != null) {
            artistTopMargin = artistTopMargins.topMargin;
        } else {
            artistTopMargin = 0;
        }
        // The artist line starts at its own left margin from this view's left edge rather than
        // under the title's margin, and its top is the title's bottom plus its top margin.
        ViewUtils.position(artist, artistLeft, titleBottom + artistTopMargin, Gravity.START);
        AppCompatTextView time = this.timeText;
        ViewGroup.LayoutParams timeLeftParams = time.getLayoutParams();
        ViewGroup.MarginLayoutParams timeLeftMargins = timeLeftParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) timeLeftParams : null;
        int timeLeft = timeLeftMargins != null ? timeLeftMargins.leftMargin : 0;
        int artistBottom = artist.getBottom();
        ViewGroup.LayoutParams timeTopParams = time.getLayoutParams();
        ViewGroup.MarginLayoutParams timeTopMargins = timeTopParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) timeTopParams : null;
        if (timeTopMargins != null) {
            timeTopMargin = timeTopMargins.topMargin;
        }
        // The time line stacks under the artist in the same way, and it is positioned even when
        // its text is empty, although onMeasure then reserves no room for it.
        ViewUtils.position(time, timeLeft, artistBottom + timeTopMargin, Gravity.START);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Iterator it = ViewGroupKt.getChildren(this).iterator();
        while (it.hasNext()) {
            // Each child, GONE ones included, is measured with the parent's full specs and no
            // space used up front, so any child may claim the whole width.
            measureChildWithMargins((View) it.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        AppCompatTextView timeText = this.timeText;
        // An empty time line takes no height.
        int timeHeight = 0;
        if (!TextUtils.isEmpty(timeText.getText())) {
            timeHeight = ViewUtils.measuredHeight(timeText);
        }
        // Example: artist 20, title 30 and time 18 give 68; an AT_MOST 60 height spec makes
        // resolveSize return 60, and an UNSPECIFIED spec returns 68.
        setMeasuredDimension(widthMeasureSpec, resolveSize(ViewUtils.measuredHeight(this.artistText) + ViewUtils.measuredHeight(this.titleText) + timeHeight, heightMeasureSpec));
    }

    public AudioPlayItemLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewUtils.applyRipple(this);
        // The click handler is constructed with this row itself.
        ButtonFactory.setOnClick(this, new ItemClickHandler(this));
    }
}

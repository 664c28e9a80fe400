/*
 * ViewGroup row that shows one sentence: a time label, the sentence text and a translation,
 * stacked top to bottom, each at its own left and top margin. bind fills all three rows from a
 * SentenceEntity, while bindText updates only the sentence and the translation and leaves the time
 * as it was. The translation's visibility, set in setTranslate, decides both passes: onMeasure
 * leaves out a GONE row's height, and onLayout places the row only when it is VISIBLE.
 */
package com.cydetro.record.audio.view;

import views.ViewUtils;
import app.sentence.SentenceEntity;

import audioview.SentenceTextStyler;
import audioview.TimeTextStyler;
import audioview.TranslationTextStyler;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import java.util.Iterator;

import app.langselect.AppUtilsKt;
import androidx.core.view.ViewGroupKt;

public final class RecordingSentenceView extends ViewGroup {
    public final AppCompatTextView contentText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView translateText;

    public RecordingSentenceView(Context context) {
        super(context);
        this.timeText = ToastUtils.addTextView(this, 0, 0, TimeTextStyler.INSTANCE, 7);
        this.contentText = ToastUtils.addTextView(this, 0, 0, SentenceTextStyler.INSTANCE, 7);
        this.translateText = ToastUtils.addTextView(this, 0, 0, TranslationTextStyler.INSTANCE, 7);
    }

    /**
     * Null or empty text hides the translation row with GONE and leaves its old text in place.
     * Any other text shows the row with the new text.
     */
    private final void setTranslate(String translation) {
        AppCompatTextView appCompatTextView = this.translateText;
        if (translation != null && translation.length() != 0) {
            appCompatTextView.setVisibility(View.VISIBLE);
            appCompatTextView.setText(translation);
            return;
        }
        appCompatTextView.setVisibility(View.GONE);
    }

    public final void bind(SentenceEntity sentenceEntity) {
        // A null entity leaves every row untouched.
        if (sentenceEntity == null) {
            return;
        }
        // getBackground is divided by 1000 before formatting, so 65000 becomes 65.
        this.timeText.setText(AppUtilsKt.formatSeconds(sentenceEntity.getBackground() / 1000));
        this.contentText.setText(sentenceEntity.getSentence());
        setTranslate(sentenceEntity.getTranslation());
    }

    /**
     * Works like bind without the time label, so a time set earlier is kept while the text and
     * translation change.
     */
    public final void bindText(SentenceEntity sentenceEntity) {
        if (sentenceEntity == null) {
            return;
        }
        this.contentText.setText(sentenceEntity.getSentence());
        setTranslate(sentenceEntity.getTranslation());
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int timeLeft;
        int timeTop;
        int contentLeft;
        AppCompatTextView timeView = this.timeText;
        ViewGroup.LayoutParams timeLeftParams = timeView.getLayoutParams();
        int contentTop = 0;
        // Layout params without margins count as zero on each axis, here and for the other two
        // rows.
        if (timeLeftParams instanceof ViewGroup.MarginLayoutParams) {
            timeLeft = ((ViewGroup.MarginLayoutParams) timeLeftParams).leftMargin;
        } else {
            timeLeft = 0;
        }
        ViewGroup.LayoutParams timeTopParams = timeView.getLayoutParams();
        int translateTop = 0;
        if (timeTopParams instanceof ViewGroup.MarginLayoutParams) {
            timeTop = ((ViewGroup.MarginLayoutParams) timeTopParams).topMargin;
        } else {
            timeTop = 0;
        }
        // The rows are stacked from the top
        ViewUtils.placeChild(timeView, timeLeft, timeTop, Gravity.START);
        AppCompatTextView contentView = this.contentText;
        ViewGroup.LayoutParams contentLeftParams = contentView.getLayoutParams();
        if (contentLeftParams instanceof ViewGroup.MarginLayoutParams) {
            contentLeft = ((ViewGroup.MarginLayoutParams) contentLeftParams).leftMargin;
        } else {
            contentLeft = 0;
        }
        // This is read after the time row is placed, so the placing order of time, sentence,
        // translation must hold for each bottom to be current.
        int timeBottom = timeView.getBottom();
        ViewGroup.LayoutParams contentTopParams = contentView.getLayoutParams();
        if (contentTopParams instanceof ViewGroup.MarginLayoutParams) {
            contentTop = ((ViewGroup.MarginLayoutParams) contentTopParams).topMargin;
        }
        ViewUtils.placeChild(contentView, contentLeft, timeBottom + contentTop, Gravity.START);
        AppCompatTextView translateView = this.translateText;
        // 0 is VISIBLE, so an INVISIBLE or GONE translation is not placed here and keeps the
        // bounds it last had.
        if (translateView.getVisibility() == 0) {
            ViewGroup.LayoutParams translateLeftParams = translateView.getLayoutParams();
            int translateLeft = 0;
            if (translateLeftParams instanceof ViewGroup.MarginLayoutParams) {
                translateLeft = ((ViewGroup.MarginLayoutParams) translateLeftParams).leftMargin;
            }
            int contentBottom = contentView.getBottom();
            ViewGroup.LayoutParams translateTopParams = translateView.getLayoutParams();
            if (translateTopParams instanceof ViewGroup.MarginLayoutParams) {
                translateTop = ((ViewGroup.MarginLayoutParams) translateTopParams).topMargin;
            }
            ViewUtils.placeChild(translateView, translateLeft, contentBottom + translateTop, Gravity.START);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child, including a GONE one, is measured against the full parent specs with no
        // space marked as used.
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            measureChildWithMargins((View) iterator.next(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // The height sums every child but a hidden (GONE) translation row.
        // resolveSize then limits it to the height spec.
        int totalHeight = 0;
        // With a 24 px time row and a 54 px sentence row, margins included, a GONE translation
        // gives 78, while a shown 36 px translation gives 114.
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            totalHeight += child.getVisibility() == View.GONE ? 0 : ViewUtils.heightWithMargins(child);
        }
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight, heightMeasureSpec));
    }
}

/*
 * Draws the first-run guide page: an illustration with four text views beside it and a wide action
 * button at the bottom, over a gradient background. Building the page writes new_user_guide to
 * MMKV. GuideActivity checks that key to skip the guide on later launches. updateSizes sets the
 * button's and illustration's size and margins from orientation and screen height, both at
 * construction and on each configuration change. onMeasure measures every child and computes
 * centerOffset. onLayout uses that offset while placing children in a fixed order, where each
 * position depends on views placed before it.
 */
package com.cydetro.record.guide;

import buttons.ButtonFactory;

import views.ViewUtils;
import guideui.ActionButtonSetup;
import guideui.FooterSetup;
import guideui.IllustrationSetup;
import guideui.NoteSetup;
import guideui.SubtitleSetup;
import guideui.TitleSetup;

import app.util.AppUtils;

import widgets.ToastUtils;

import app.langselect.GradientBackground;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.SequencesKt;

public final class GuideLayout extends ViewGroup {

    /**
     * Left x of the illustration. Adding the illustration's width gives the base x of all four
     * texts. It is recomputed on every measure pass.
     */
    public int centerOffset;

    public final AppCompatImageView illustration;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView noteView;

    public final AppCompatTextView footerView;


    public final MaterialButton actionButton;

    public final void updateSizes() {
        int width;
        if (AppUtils.isLandscape(this)) {
            width = ViewUtils.dpOf(Integer.valueOf(500));
        } else {
            // -1 fills the parent width in portrait. In landscape the width is ViewUtils.dpOf(500).
            width = -1;
        }
        int height = ViewUtils.dp(54);

        // A fresh MarginLayoutParams replaces the button's old one, so its margins are set again
        // below on every call.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                width,
                height
        );

        MaterialButton button = actionButton;
        button.setLayoutParams(params);

        Resources resources = getResources();
        // Compares the screen height in pixels with 480dp. At density 3, a 1280px-high screen is
        // under 1440px, so the bottom margins drop to their smaller values.
        boolean lessThanMinHeight = resources.getDisplayMetrics().heightPixels < ViewUtils.dp(480);

        int bottomMargin = ViewUtils.dpOf(lessThanMinHeight ? Integer.valueOf(32) : Integer.valueOf(72));
        AppUtils.setViewMarginsDefault(
                button,
                ViewUtils.dp(47),
                0,
                ViewUtils.dp(47),
                bottomMargin,
                2
        );

        // Short screens also pull the illustration closer to the button, 32dp instead of 64dp
        // beneath it.
        int iconBottomMargin = ViewUtils.dpOf(lessThanMinHeight ? Integer.valueOf(32) : Integer.valueOf(64));
        AppUtils.setViewMarginsDefault(
                illustration,
                0,
                0,
                0,
                iconBottomMargin,
                7
        );
    }

    public GuideLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        int buttonHeight = ViewUtils.dp(54);
        // Added at full width and 54dp height; updateSizes below replaces these params.
        MaterialButton button = ButtonFactory.addButton(this, -1, buttonHeight, new ActionButtonSetup(this, context), 4);
        actionButton = button;
        illustration = ToastUtils.addImageView(this, 0, 0, IllustrationSetup.INSTANCE, 7);
        titleView = ToastUtils.addTextView(this, 0, 0, TitleSetup.INSTANCE, 7);
        subtitleView = ToastUtils.addTextView(this, 0, 0, SubtitleSetup.INSTANCE, 7);
        noteView = ToastUtils.addTextView(this, 0, 0, NoteSetup.INSTANCE, 7);
        footerView = ToastUtils.addTextView(this, 0, 0, FooterSetup.INSTANCE, 7);

        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");

        int resId = 2131230842;
        setBackground(new GradientBackground(resources, resId, true));

        // Runs only after every child exists, because it sets params on the button and the
        // illustration.
        updateSizes();

        MMKV store = MMKV.defaultMMKV();
        // Written as soon as the page is built, not when the user leaves it. Any later
        // GuideActivity launch with no pending privacy notice therefore skips to MainActivity.
        store.putBoolean("new_user_guide", true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            // Every child, the button included, is measured with its margins against the full
            // specs.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }

        // With a 1080px width, a 300px illustration and a widest text of 480px, centerOffset
        // becomes (1080 - 300 - 480) / 2 = 150.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        Iterator texts =
                SequencesKt.sequenceOf(
                        new AppCompatTextView[] {titleView, subtitleView, footerView, noteView})
                        .iterator();

        int widestText;

        // The sequence always holds four views, so the else branch is not reached. The loop keeps
        // the largest width, margins included.
        if (texts.hasNext()) {
            widestText = ViewUtils.widthWithMargins((AppCompatTextView) texts.next());
            while (texts.hasNext()) {
                int textWidth = ViewUtils.widthWithMargins((AppCompatTextView) texts.next());
                widestText = widestText < textWidth ? textWidth : widestText;
            }
        } else {
            throw new NoSuchElementException();
        }

        // centers the illustration together with the widest text beside it
        centerOffset = (
                widthSize -
                        illustration.getMeasuredWidth() -
                        widestText
                ) / 2;

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        MaterialButton button = actionButton;
        // buttonTop is where the button would touch the bottom edge. Subtracting its bottom margin
        // lifts it: 2000 - 162 - 216 = 1622 for 54dp and 72dp at density 3.
        int buttonTop = b - t - button.getMeasuredHeight();

        ViewGroup.LayoutParams buttonParams = button.getLayoutParams();
        MarginLayoutParams buttonMargins;
        if (buttonParams instanceof MarginLayoutParams) {
            buttonMargins = (MarginLayoutParams) buttonParams;
        } else {
            buttonMargins = null;
        }
        int buttonBottomMargin;
        if (buttonMargins != null) {
            buttonBottomMargin = buttonMargins.bottomMargin;
        } else {
            buttonBottomMargin = 0;
        }
        ViewUtils.layoutChild(button, 0 /*x*/, buttonTop - buttonBottomMargin, Gravity.CENTER_HORIZONTAL);

        AppCompatImageView icon = illustration;
        int iconLeft = centerOffset;
        // Uses actionButton.getTop(), so the button must be laid out first. The illustration's
        // bottom then sits its own bottom margin above the button.
        int iconTop = actionButton.getTop() - icon.getMeasuredHeight() - (
                icon.getLayoutParams() instanceof MarginLayoutParams ?
                        ((MarginLayoutParams) icon.getLayoutParams()).bottomMargin : 0
        );

        ViewUtils.layoutChild(icon, iconLeft, iconTop, Gravity.START);

        int titleX =
                centerOffset
                        + icon.getMeasuredWidth()
                        + (titleView.getLayoutParams() instanceof MarginLayoutParams ?
                        ((MarginLayoutParams) titleView.getLayoutParams()).leftMargin : 0);

        // Uses the illustration's top, so the illustration must be laid out just before.
        int titleY =
                icon.getTop()
                        + (titleView.getLayoutParams() instanceof MarginLayoutParams ?
                        ((MarginLayoutParams) titleView.getLayoutParams()).topMargin : 0);

        ViewUtils.layoutChild(titleView, titleX, titleY, Gravity.START);

        int subtitleX =
                centerOffset
                        + icon.getMeasuredWidth()
                        + (subtitleView.getLayoutParams() instanceof MarginLayoutParams ?
                        ((MarginLayoutParams) subtitleView.getLayoutParams()).leftMargin : 0);

        // Follows the title's bottom, so the title must be placed first.
        int subtitleY =
                titleView.getBottom()
                        + (subtitleView.getLayoutParams() instanceof MarginLayoutParams ?
                        ((MarginLayoutParams) subtitleView.getLayoutParams()).topMargin : 0);

        ViewUtils.layoutChild(subtitleView, subtitleX, subtitleY, Gravity.START);

        int footerX =
                centerOffset
                        + icon.getMeasuredWidth()
                        + (footerView.getLayoutParams() instanceof MarginLayoutParams ?
                        ((MarginLayoutParams) footerView.getLayoutParams()).leftMargin : 0);

        // The footer's bottom lines up with the illustration's bottom.
        ViewUtils.layoutChild(footerView, footerX, icon.getBottom() - footerView.getMeasuredHeight(), Gravity.START);

        int noteX =
                centerOffset
                        + icon.getMeasuredWidth()
                        + (noteView.getLayoutParams() instanceof MarginLayoutParams ?
                        ((MarginLayoutParams) noteView
                                .getLayoutParams()).leftMargin : 0);

        // The note sits directly on the footer with no margin, so the footer must be placed first.
        int noteY =
                footerView.getTop()
                        - noteView.getMeasuredHeight();

        ViewUtils.layoutChild(noteView, noteX, noteY, Gravity.START);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // An orientation or screen-height change recomputes the button width and both bottom
        // margins. The button's setLayoutParams requests the new layout.
        updateSizes();
    }
}

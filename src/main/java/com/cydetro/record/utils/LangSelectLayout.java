/*
 * Builds a language picker panel: a centred title, a RecyclerView of languages fed by
 * LanguageAdapter over a new LanguageItems, a centred hint text that acts as the confirm control,
 * a thin divider on the hint's top edge, and a progress bar sitting just above the hint. show
 * wraps a new panel in a BottomSheetDialog, stores the dialog on the panel, and wires the hint to
 * LanguageConfirmClickListener before showing the sheet. The constructor also checks the network
 * and, when it is unavailable, shows a toast view on the MainActivity container. Measurement gives
 * the list whatever height the title and hint leave.
 */
package com.cydetro.record.utils;

import views.ViewUtils;
import homeparts.ToastViewCompanion;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import widgets.ToastUtils;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.home.ViewContainer;

import app.langselect.AppUtilsKt;
import app.settings.ui.SeparatorStyle;
import app.langselect.LanguageAdapter;
import recordutils.LanguageCompanion;
import recordutils.LanguageItems;
import app.langselect.LanguageListStyler;
import app.langselect.ProgressBarStyler;
import app.langselect.SubtitleTextStyler;
import app.langselect.TitleTextStyler;
import app.langselect.LanguageConfirmClickListener;
import android.net.Uri;
import android.view.Gravity;
import buttons.ButtonFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class LangSelectLayout extends ViewGroup {

    public static final LanguageCompanion Companion = new LanguageCompanion(null);
    public final LanguageAdapter adapter;
    public final AppCompatTextView hintText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    /**
     * Two-entry colour list: the first colour applies when the first state id is set, and the
     * second entry uses the negated id, which ColorStateList matches when that state is off. Every
     * state therefore gets one of the two colours.
     */
    public final ColorStateList textColors;
    public final View divider;
    /** The sheet show puts the picker in; a pick closes it. */
    public BottomSheetDialog dialog;

    public LangSelectLayout(Context context) {
        super(context);
        this.titleText = ToastUtils.createTextView(this, 0, 0, SubtitleTextStyler.INSTANCE, 7);
        // A full-width divider 0.5dp tall.
        this.divider = ToastUtils.createDivider(-1, ViewUtils.dp(0.5d), SeparatorStyle.INSTANCE, this);
        this.hintText = ToastUtils.createTextView(this, 0, 0, TitleTextStyler.INSTANCE, 7);
        // The progress bar is a fixed 32dp square.
        this.progressBar = ToastUtils.createProgressBar(ViewUtils.dp(32), ViewUtils.dp(32), ProgressBarStyler.INSTANCE, this);
        int[][] states = {new int[]{16842913}, new int[]{-16842913}};
        this.textColors = new ColorStateList(states, new int[]{ViewUtils.resolveColor(this, 2131099691), ViewUtils.resolveColor(this, 2131100425)});
        LanguageItems data = new LanguageItems();
        this.adapter = new LanguageAdapter(this, context, data);
        this.recyclerView = ToastUtils.createRecyclerView(-2, 5, new LanguageListStyler(this), this);
        // Gives the panel a rounded background with a 12dp corner radius.
        ViewUtils.setRoundedBackground(this, ViewUtils.dpFloat(12), 0, null, ViewUtils.resolveColor(this, 2131099677), 6);
        // Both layout dimensions are -1, the MATCH_PARENT value.
        this.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        if (!AppUtilsKt.isNetworkAvailable(context)) {
            // Any context that is not a MainActivity passes null to ToastViewCompanion.show.
            ViewContainer container = (context instanceof MainActivity) ? ((MainActivity) context).container : null;
            ToastViewCompanion.show(container);
        }
    }

    /**
     * Shows the picker for the audio at uri in a bottom sheet. Tapping the hint text reads the
     * audio's length and hands the chosen language and the length in ms to onSelected.
     */
    public static void show(Context context, Uri uri, Function2 onSelected) {
        LangSelectLayout layout = new LangSelectLayout(context);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layout);
        // The dialog is stored before the click listener is attached, so a confirm tap can already
        // find the sheet to close.
        layout.dialog = dialog;
        // Each call gets its own fresh Ref.ObjectRef, so sheets shown one after another do not
        // share that slot through the listener.
        ButtonFactory.setOnClick(layout.hintText, new LanguageConfirmClickListener(layout, context, new Ref.ObjectRef(), uri, onSelected));
        ButtonFactory.showDialog(dialog, context);
    }

    public final ColorStateList getTextColorStateList() {
        return this.textColors;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each list and hint position reads the bottom of the view placed before it, so these
        // calls must keep this order.
        ViewUtils.placeWithGravity(this.titleText, 0, 0, Gravity.CENTER_HORIZONTAL);
        ViewUtils.placeAt(this.recyclerView, 0, this.titleText.getBottom());
        ViewUtils.placeWithGravity(this.hintText, 0, this.recyclerView.getBottom(), Gravity.CENTER_HORIZONTAL);
        // The divider's top is set to the hint's top, so the divider is drawn over the hint's
        // upper edge instead of taking its own row.
        ViewUtils.placeAt(this.divider, 0, this.hintText.getTop());
        // The bar's bottom meets the hint's top, so the bar overlaps the end of the list.
        ViewUtils.placeWithGravity(this.progressBar, 0, ViewUtils.topOf(this.hintText) - ViewUtils.heightOf(this.progressBar), Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The progress bar is measured without margins and left out of the height, because it
        // overlaps the list.
        this.measureChild(this.progressBar, widthMeasureSpec, heightMeasureSpec);
        this.measureChildWithMargins(this.titleText, widthMeasureSpec, 0, heightMeasureSpec, 0);
        this.measureChildWithMargins(this.hintText, widthMeasureSpec, 0, heightMeasureSpec, 0);
        this.measureChildWithMargins(this.divider, widthMeasureSpec, 0, heightMeasureSpec, 0);
        // If the title and hint take 50 and 56 px, then 106 px is passed as height used, and under
        // an 800 px spec the list is limited to the remaining 694 px.
        int spaceHeight = ViewUtils.totalHeight(this.titleText) + ViewUtils.totalHeight(this.hintText);
        this.measureChildWithMargins(this.recyclerView, widthMeasureSpec, 0, heightMeasureSpec, spaceHeight);
        // The height is the list plus the title and hint, with no resolveSize. The divider adds
        // nothing because it sits on the hint.
        this.setMeasuredDimension(widthMeasureSpec, this.recyclerView.getMeasuredHeight() + spaceHeight);
    }
}

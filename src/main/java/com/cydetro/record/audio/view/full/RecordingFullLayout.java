/*
 * Full-screen view of the recording's sentence list, with two icons at the top, the list below
 * them and a font-size bar docked at the bottom while the bar is a child. Whole lists from
 * RecordState.stateLiveData go through ListSubmitHandler. Single-row translation changes go
 * through TranslationRowUpdater. Both are observed with this view as the lifecycle owner. The
 * bar's saved progress is restored at construction, and its changes go to FontSizeProgressHandler.
 * On attach the current list is submitted; on detach the adapter is emptied and the bar removed.
 */
package com.cydetro.record.audio.view.full;


import views.ViewUtils;
import storage.KeyValueStore;



import recordingui.FontSizeAdapter;
import recordingui.FontSizeProgressHandler;
import recordingui.FunctionObserverWrapper;
import recordingui.ListSubmitHandler;
import recordingui.NotRecyclerViewPredicate;
import recordingui.RecyclerViewSetup;
import recordingui.TranslationRowUpdater;
import recordingui.ZoomInIconSetup;
import recordingui.ZoomOutIconSetup;


import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import widgets.ToastUtils;

import com.cydetro.record.widget.LifecycleViewGroup;

import java.util.List;

import recording.RecordState;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewGroupKt;
import java.util.Iterator;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

public final class RecordingFullLayout extends LifecycleViewGroup {

    public static final int INITIAL_STATE;

    public final AppCompatImageView titleIcon;

    public final AppCompatImageView actionIcon =
            ToastUtils.addImageView(this, 0, 0, new ZoomOutIconSetup(this), 7);

    public final FontSizeAdapter adapter;

    public final RecyclerView recyclerView;

    public final FontSizeBar fontSizeBar;

    static {
        INITIAL_STATE = 0;
    }

    public RecordingFullLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        titleIcon = ToastUtils.addImageView(this, 0, 0, new ZoomInIconSetup(context), 7);
        adapter = new FontSizeAdapter();
        recyclerView = ToastUtils.addRecyclerView(0, 7, new RecyclerViewSetup(this), this);

        // The bar is only created and sized here, full width and 125dp high, and is not added as a
        // child. onMeasure checks whether it currently has a parent.
        FontSizeBar bar = new FontSizeBar(context);
        int height = ViewUtils.dp(125);
        bar.setLayoutParams(new ViewGroup.LayoutParams(-1, height));
        bar.setBackgroundColor(ViewUtils.colorOf(bar, 2131099685));
        fontSizeBar = bar;

        LiveData data = RecordState.stateLiveData;
        ListSubmitHandler submitHandler = new ListSubmitHandler(this);

        data.observe(this /*owner*/, new FunctionObserverWrapper(submitHandler));
        // A translation that arrives is shown on its sentence's row (the index changedSentenceRow gives).
        RecordState.changedSentenceRow.observe(this, new FunctionObserverWrapper(new TranslationRowUpdater(this)));

        fontSizeBar.setOnProgressListener(
                new FontSizeProgressHandler(this));

        // Restores the position saved under full_text_size_progress, or 0 when nothing is stored.
        // It is set after the listener, so a stored non-zero value also reaches
        // FontSizeProgressHandler.
        int progress = KeyValueStore.getInt("full_text_size_progress", 0);
        fontSizeBar.setProgress(progress);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        List list = (List) RecordState.stateLiveData.getValue();
        List items;
        // Before any list has been posted, the state holds null. CollectionsKt.emptyList() is used then, so submitList
        // never gets null.
        if (list != null) {
            // A mutable copy is submitted rather than the LiveData's own list instance.
            items = CollectionsKt.toMutableList(list);
        } else {
            items = CollectionsKt.emptyList();
        }
        adapter.submitList(items);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Emptying the list and removing the bar mean a later attach starts with the bar closed
        // and refills the list from the current state.
        adapter.submitList(CollectionsKt.emptyList());
        removeView(fontSizeBar);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        AppCompatImageView icon = titleIcon;
        ViewUtils.layoutChild(icon, 0, 0, Gravity.END);
        // The title icon sits at the end edge. The action icon gets the title icon's width plus
        // margins as its x, so it lands beside the title icon on the same end.
        ViewUtils.layoutChild(actionIcon, ViewUtils.widthWithMargins(icon), 0, Gravity.END);

        View rv = recyclerView;
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        MarginLayoutParams params;
        if (layoutParams instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        // Only MarginLayoutParams carry a top margin; with other params the list is placed at 0.
        int topMargin = params != null ? params.topMargin : 0;
        ViewUtils.layoutChild(rv, 0, topMargin, Gravity.START);

        View bar = fontSizeBar;
        // The bar's bottom meets this view's bottom. With 2000px of height and a 375px bar its top
        // is at 1625, the same space onMeasure kept free.
        ViewUtils.layoutChild(bar, 0, b - t - bar.getMeasuredHeight(), Gravity.START);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // every child except the list is measured first; the list gets the height left above the bar
        Iterator iterator = SequencesKt.filter(ViewGroupKt.getChildren(this), new NotRecyclerViewPredicate(this)).iterator();
        while (iterator.hasNext()) {
            measureChild((View) iterator.next(),
                    widthMeasureSpec,
                    heightMeasureSpec);
        }

        // The bar's height with margins is passed as used height, so the list gets the rest. For
        // example, a 2000px spec and a 375px bar leave the list at most 1625px, before its own
        // margins.
        // A closed bar (not a child) leaves the list the whole height.
        int actionHeight = fontSizeBar.getParent() == null ? 0 : ViewUtils.heightWithMargins(fontSizeBar);
        measureChildWithMargins(
                recyclerView,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                actionHeight
        );

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Builds a search screen from three children: a text field at the top, a cancel label at its end,
 * and a result list below them. The constructor creates the children through helper calls and then
 * launches SearchFlowCoroutine in this view's lifecycle scope. filterItems rebuilds the shared
 * results list from items and then refreshes the list's adapter. On attach, the field is emptied
 * if a "clear" request is pending and the keyboard is shown; on detach, the keyboard is hidden.
 * Measurement depends on order: the cancel label's width shrinks the field, and the field's height
 * pushes the list down.
 */
package com.cydetro.record.search;


import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import app.sentence.Subtitle;



import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import widgets.ToastUtils;

import com.cydetro.record.widget.LifecycleViewGroup;

import java.util.ArrayList;
import java.util.List;

import search.CancelButtonSetup;
import search.ResultListSetup;
import search.SearchFlowCoroutine;
import search.SearchInputSetup;
import search.SearchLayoutCompanion;
import search.SearchResult;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchLayout extends LifecycleViewGroup {
    /**
     * The source that filterItems scans. It starts as an empty list, so a filter run before
     * anything is assigned finds no matches.
     */
    public List<Subtitle> items = CollectionsKt.emptyList();
    /**
     * Final, so filterItems clears and refills this same instance instead of replacing it; any
     * holder of the reference sees the new contents.
     */
    public final ArrayList<SearchResult> results;

    public final AppCompatEditText searchInput;
    public final AppCompatTextView cancelButton;
    public final RecyclerView resultList;

    static {
        // Runs once when the class loads; the companion it builds is not kept by this class.
        new SearchLayoutCompanion(null);
    }

    public SearchLayout(Context context) {
        super(context);
        results = new ArrayList<>();

        // The field is given a fixed 40dp height, and its setup object receives this layout.
        AppCompatEditText input = ToastUtils.addEditText(this, ViewUtils.dp(40), new SearchInputSetup(this));
        this.searchInput = input;

        AppCompatTextView cancel = ToastUtils.addTextView(this, 0, 0, new CancelButtonSetup(context), 7);
        this.cancelButton = cancel;

        RecyclerView list = ToastUtils.addRecyclerView(0, 7, new ResultListSetup(this, context), this);
        this.resultList = list;

        // Launched last, after every child field is assigned, and tied to this view's lifecycle
        // owner rather than to a global scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchFlowCoroutine(this, null));
    }

    @Override
    public final void onAttachedToWindow() {
        Object data = getData();
        // True only when data is the String "clear". A null, any other string, or any non-String
        // value gives false, and the field keeps its text.
        boolean clear = Intrinsics.areEqual(data instanceof String ? (String) data : null, "clear");
        AppCompatEditText input = this.searchInput;
        if (clear) {
            input.setText("", TextView.BufferType.EDITABLE);
            // Resetting data makes the clear happen once per request, so a later attach with no
            // new request keeps what the user typed.
            setData(null);
        }
        super.onAttachedToWindow();
        // The keyboard is requested after the base attach has run, so the field is already
        // attached when it asks for focus.
        ViewUtils.showKeyboard(input);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewUtils.hideKeyboard(this.searchInput);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppCompatTextView cancel = this.cancelButton;
        // The cancel label is measured first with nothing marked as used, so its own width is
        // known before the field needs it.
        measureChildWithMargins(cancel, widthMeasureSpec, 0, heightMeasureSpec, 0);
        AppCompatEditText input = this.searchInput;
        // The cancel label's width plus margins counts as used width. For example, with 360px
        // available and 60px taken by the label, the field gets at most 300px minus its own
        // margins.
        measureChildWithMargins(input, widthMeasureSpec, ViewUtils.widthWithMargins(cancel), heightMeasureSpec, 0);
        // The list is measured with the field's height plus margins marked as used, which leaves
        // it the height below the field.
        measureChildWithMargins(this.resultList, widthMeasureSpec, 0, heightMeasureSpec, ViewUtils.heightWithMargins(input));
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        AppCompatEditText input = this.searchInput;
        ViewGroup.MarginLayoutParams inputParams = input.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) input.getLayoutParams() : null;
        // If the field has no MarginLayoutParams, both offsets fall back to 0.
        ViewUtils.place(input, inputParams != null ? inputParams.leftMargin : 0, inputParams != null ? inputParams.topMargin : 0, Gravity.START);

        // The cancel button sits at the end, vertically aligned with the search input
        AppCompatTextView cancel = this.cancelButton;
        ViewGroup.MarginLayoutParams cancelParams = cancel.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) cancel.getLayoutParams() : null;
        // The right margin is passed as the offset together with Gravity.END.
        ViewUtils.place(cancel, cancelParams != null ? cancelParams.rightMargin : 0, ViewUtils.centerY(input) - ViewUtils.halfHeight(cancel), Gravity.END);

        RecyclerView list = this.resultList;
        ViewGroup.MarginLayoutParams listParams = list.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) list.getLayoutParams() : null;
        // This must come after the field is placed, because getBottom reads the field's placed
        // position. The list's top is that bottom plus the list's own top margin.
        ViewUtils.place(list, 0, input.getBottom() + (listParams != null ? listParams.topMargin : 0), Gravity.START);
    }

    /**
     * For each Subtitle, the lines that contain the query, ignoring case, become its highlights.
     * Only when no line matches is the author checked. Example with query "cat": lines ["The Cat",
     * "dog"] give ["The Cat"]. Lines ["hi"] with author "Catherine" give ["hi"]. If the author
     * matches and there are no lines, the author itself is shown. Results keep the order of items.
     */
    public static final void filterItems(SearchLayout layout, String query) {
        ArrayList<SearchResult> results = layout.results;
        // Cleared first, so when StringsKt.isBlank(str) holds the list ends up empty rather than showing stale
        // matches.
        results.clear();

        // A query that is empty or only whitespace skips the scan entirely.
        if (!StringsKt.isBlank(query)) {
            List<Subtitle> items = layout.items;
            // Matches are gathered here and added to results in one step after the loop.
            ArrayList matches = new ArrayList();
            for (Subtitle subtitle : items) {
                ArrayList<String> highlights = new ArrayList<>();
                List<String> lines = subtitle.lines;
                // A null lines list is treated as having no lines, so only the author can match.
                if (lines != null) {
                    for (String line : lines) {
                        if (StringsKt.contains(line, query, true)) {
                            highlights.add(line);
                        }
                    }
                }

                SearchResult result = null;
                if (highlights.isEmpty()) {
                    String author = subtitle.author;
                    if (author != null && StringsKt.contains(author, query, true)) {
                        List<String> allLines = subtitle.lines;
                        String highlightLine;
                        // getOrNull on index 0 also covers an empty list, which then falls through
                        // to showing the author.
                        if (allLines != null && (highlightLine = (String) CollectionsKt.getOrNull(allLines, 0)) != null) {
                            result = new SearchResult(query, subtitle, CollectionsKt.listOf(highlightLine));
                        } else {
                            String shownAuthor = subtitle.author;
                            if (shownAuthor == null) {
                                shownAuthor = "";
                            }
                            result = new SearchResult(query, subtitle, CollectionsKt.listOf(shownAuthor));
                        }
                    }
                } else {
                    result = new SearchResult(query, subtitle, highlights);
                }

                // A subtitle that matches neither a line nor the author adds nothing.
                if (result != null) {
                    matches.add(result);
                }
            }
            results.addAll(matches);
        }

        RecyclerView recyclerView = layout.resultList;
        // Both null checks let filtering run before the list or its adapter exists.
        // notifyDataSetChanged redraws the whole list, whatever changed.
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}

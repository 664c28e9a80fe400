/*
 * Renders one search hit as a custom ViewGroup with four text views: the matching lines on top,
 * the record's name below them, the update time beside the name and the duration under the name.
 * setData fills the views and keeps the subtitle in record, and highlightMatches marks the query
 * in both the lines and the name. onMeasure adds up the heights of the stacked views. onLayout
 * then places the children from top to bottom, each one relative to views it has already placed.
 * The view model comes from the hosting activity, so the item must be built with a
 * ComponentActivity context.
 */
package com.cydetro.record.search

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.children
import android.text.style.TypefaceSpan as CustomTypefaceSpan
import com.cydetro.record.audio.viewmodel.MainViewModel
import views.onClick
import views.addRipple
import views.color as getColorCompatV2
import views.measuredHeightWithMargins as getMeasureHeightWithMargin
import views.placeView as layout
import search.DurationTextStyle
import search.ItemClickAction
import search.NameTextStyle
import search.TimeTextStyle
import search.LinesTextStyle
import app.home.ContextRepositoryProvider as ViewModelFactoryProducer
import app.sentence.Subtitle
import app.langselect.AppUtilsKt
import search.SearchResult
import views.textView
import java.util.regex.Pattern

class SearchResultItem(context: Context) : ViewGroup(context) {

    /**
     * The cast runs when the item is constructed, so any other Context type throws there. The view
     * model itself is resolved only on first access and is scoped to the activity.
     */
    private val viewModel: MainViewModel by (this.context as ComponentActivity).viewModels<MainViewModel>(
        factoryProducer = ViewModelFactoryProducer(context)
    )
    /**
     * Holds the subtitle last passed to setData and stays null until the first call.
     */
    var record: Subtitle? = null

    private val titleView = textView(width = -1, init = LinesTextStyle)
    private val summaryView = textView(init = NameTextStyle)
    private val timeView = textView(init = TimeTextStyle)
    private val durationView = textView(init = DurationTextStyle)

    init {
        // Fills the parent's width and wraps its content in height.
        layoutParams = MarginLayoutParams(-1, -2)
        addRipple()
        onClick(ItemClickAction(this, context))
    }

    // Colors and bolds every case-insensitive occurrence of the keyword.
    fun highlightMatches(text: String, keyword: String): SpannableString {
        val spannableString = SpannableString(text)
        // Quoting makes the keyword match literally, so characters such as '.' or '(' match only
        // themselves.
        val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(text)
        // For example, text "Hello hello" with keyword "HELLO" gets colored bold spans over 0..5
        // and 6..11.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(getColorCompatV2(2131099691)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(CustomTypefaceSpan(Typeface.create("sans-serif", Typeface.BOLD)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Shows one search result: its matching lines and the record's name with the query marked, the
     * record's update time and its duration. A tap then opens this record.
     */
    fun setData(result: SearchResult) {
        val subtitle = result.subtitle
        record = subtitle
        // Lines are joined with newlines, so each matching line starts a new row in the text.
        titleView.text = highlightMatches(result.lines.joinToString("\n"), result.query)
        // A record without an author shows an empty summary.
        summaryView.text = highlightMatches(subtitle.author ?: "", result.query)
        timeView.text = subtitle.formatUpdateTime(context)
        durationView.text = AppUtilsKt.formatDuration(subtitle.duration)
    }

    companion object {
        /** The activity's MainViewModel, for ItemClickAction. */
        @JvmStatic
        fun viewModelOf(item: SearchResultItem): MainViewModel = item.viewModel
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children.forEach { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }
        // The time view sits beside the summary, so it adds no height.
        val height = titleView.getMeasureHeightWithMargin() +
            summaryView.getMeasureHeightWithMargin() +
            durationView.getMeasureHeightWithMargin()
        setMeasuredDimension(widthMeasureSpec, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // Order matters here: the summary goes below the title's bottom, the time to the right of
        // the summary and the duration below the summary. Each of those references must already
        // hold its position from this pass.
        titleView.run {
            val childLeft = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val childTop = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            layout(childLeft, childTop, Gravity.START)
        }
        summaryView.run {
            val childLeft = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val childTop = titleView.bottom + ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            layout(childLeft, childTop, Gravity.START)
        }
        timeView.run {
            // The time shares the summary's top and starts its own left margin past the summary's
            // right edge.
            val childLeft = summaryView.right + ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            val childTop = summaryView.top
            layout(childLeft, childTop, Gravity.START)
        }
        durationView.run {
            val childLeft = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val childTop = summaryView.bottom + ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            layout(childLeft, childTop, Gravity.START)
        }
    }
}

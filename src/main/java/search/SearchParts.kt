/*
 * Holds the style functions for a search row's text views, the tap action that opens a result in
 * the play page, and the collector that feeds stored records into the search. Each new record list
 * goes into SearchLayout.items and is filtered again with the current query. A tap hands the
 * chosen record to the view model's playingRecord.
 */
package search

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.sentence.Subtitle
import com.cydetro.record.R
import com.cydetro.record.home.MainActivity
import com.cydetro.record.play.AudioPlayLayout
import com.cydetro.record.search.SearchLayout
import com.cydetro.record.search.SearchResultItem
import kotlinx.coroutines.flow.FlowCollector
import views.ViewUtils
import views.color
import views.dp

// The parts of the search page's result rows (SearchResultItem) and the record list it searches.

private fun View.margins(left: Int, top: Int, right: Int, bottom: Int) =
    (layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)

/** The row's matching lines, the full width, up to three lines. */
object LinesTextStyle : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.textSize = 15f
        view.setTextColor(view.color(R.color.text_primary))
        view.maxLines = 3
        view.ellipsize = TextUtils.TruncateAt.END
        // margins() does nothing when layoutParams is null or is not MarginLayoutParams, so the
        // view needs its parent's layout params before this runs.
        view.margins(dp(16), dp(12), dp(16), 0)
    }
}

/** The record's name under the lines; the update time follows it on the same line. */
object NameTextStyle : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.textSize = 13f
        view.setTextColor(view.color(R.color.text_body))
        view.setTypeface(view.typeface, Typeface.BOLD)
        view.maxLines = 1
        // The 200dp cap with an end ellipsis keeps a long name from pushing the time off its line.
        view.maxWidth = dp(200)
        view.ellipsize = TextUtils.TruncateAt.END
        view.margins(dp(16), dp(6), 0, 0)
    }
}

/**
 * The update time beside the name: hint colour, a single line, 8dp after the name.
 */
object TimeTextStyle : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.textSize = 13f
        view.setTextColor(view.color(R.color.text_hint))
        view.maxLines = 1
        view.margins(dp(8), 0, 0, 0)
    }
}

/** The record's duration, the row's last line. */
object DurationTextStyle : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.textSize = 12f
        view.setTextColor(view.color(R.color.text_hint))
        view.margins(dp(16), dp(4), 0, dp(12))
    }
}

/**
 * A tap on a result opens its record in the play page, as a tap on a home row does: the record
 * becomes the one the play page shows (the view model's playingRecord) and the page is shown above the
 * search. Only a MainActivity context opens it.
 */
class ItemClickAction(private val item: SearchResultItem, private val context: Context) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the result has no record, or the context is not a MainActivity, the tap has no effect
        // and the keyboard stays up.
        val record = item.record ?: return
        val activity = context as? MainActivity ?: return
        ViewUtils.hideKeyboard(view)
        // playingRecord is set before the page is shown, so the record is already chosen when the
        // play page opens.
        SearchResultItem.viewModelOf(item).playingRecord.value = record
        activity.showView(AudioPlayLayout::class.java, null)
    }
}

/** Each new list of the stored records replaces the layout's items, and the typed text is searched again. */
class SearchResultCollector(private val layout: SearchLayout) : FlowCollector<List<Subtitle>> {
    override suspend fun emit(value: List<Subtitle>) {
        // Items are replaced first, since filterItems searches layout.items. A null field text is
        // searched as an empty query.
        layout.items = value
        SearchLayout.filterItems(layout, layout.searchInput.text?.toString() ?: "")
    }
}

/*
 * Stylers for the recording function bar's text labels, all sharing one private helper, plus the
 * listener that stores a chosen translation language on a record.
 */
package viewparts

import androidx.appcompat.widget.AppCompatTextView
import app.language.LanguageItem
import app.sentence.Subtitle
import com.cydetro.record.R
import com.cydetro.record.audio.view.RecordFunctionBar
import views.ViewUtils

// The recording function bar's labels: each sits under its icon (RecordFunctionBar.onLayout),
// 12sp in the caption colour; the timer label over the decibel graph shows while paused.

private fun AppCompatTextView.label(text: Int?, size: Float = 12f) {
    // A null text leaves the current text alone, which TimerLabelInit relies on before setting its
    // own. The size defaults to 12 sp, and the colour is always the caption colour.
    text?.let { setText(it) }
    textSize = size
    setTextColor(ViewUtils.color(this, R.color.text_caption))
}

/** Under the picture-in-picture icon. */
object MinimizeLabelInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) = view.label(R.string.record_bar_minimize)
}

/** Under the pause icon: the elapsed time (RecordNameBinder). */
object TimerLabelInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.label(null)
        // This is only the starting text until the elapsed time is written. The 4 dp top margin
        // below is set only when the view already has margin layout params.
        view.text = "00:00"
        (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.topMargin = ViewUtils.dp(4)
    }
}

/** Under the stop icon. */
object FinishLabelInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) = view.label(R.string.record_bar_finish)
}

/** Under the mark icon. */
object MarkLabelInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) = view.label(R.string.record_bar_mark)
}

/** Over the decibel graph while paused (RecordingToggle shows it then). */
object PausedLabelInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.label(R.string.record_bar_paused, 14f)
        // Starts as GONE, so the bar gives it no space until it is shown.
        view.visibility = android.view.View.GONE
    }
}

/** Under the live-translation icon; hidden like the icon until the language supports it (LanguageSupportVisibility). */
object TranslateLabelInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.label(R.string.record_bar_translate)
        // Starts as GONE, like the label under the pause graph, until the language check shows it.
        view.visibility = android.view.View.GONE
    }
}

/** A translation language was picked for the record: it is kept on the record and the translation shown. */
class LanguageSelectListener(private val record: Subtitle, private val bar: RecordFunctionBar) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // Anything that is not a LanguageItem, null included, is ignored and nothing changes.
        val language = item as? LanguageItem ?: return
        val viewModel = RecordFunctionBar.viewModelOf(bar)
        // The record is written through the repository before the translation is made visible, so
        // the stored record already carries the chosen language.
        record.translation = language.languageId
        viewModel.repository.update(record)
        viewModel.translationVisible.value = true
    }
}

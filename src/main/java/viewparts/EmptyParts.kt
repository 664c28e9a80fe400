/*
 * Functions that build and update the empty recording page. Two stylers run once on its picture
 * and hint, and two observers react to the recording flag and to the open record.
 */
package viewparts

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.sentence.Subtitle
import com.cydetro.record.R
import com.cydetro.record.audio.view.RecordingEmptyLayout
import views.ViewUtils

// The empty recording page's parts (RecordingEmptyLayout): a picture, and under it the fading
// "Tap to start recording" hint.

/** The picture, fitted into its 175dp box. */
object EmptyIconInit : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        view.setImageResource(R.drawable.ic_empty_list)
        // FIT_CENTER scales the whole picture into its box and keeps its aspect ratio.
        view.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}

/** The hint, centred under the picture (its text is set on attach). */
object EmptyTextInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.textSize = 14f
        // The 16 dp top margin below applies only if the view already has margin layout params
        // when this runs; otherwise it is skipped.
        view.setTextColor(ViewUtils.color(view, R.color.text_caption))
        (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.topMargin = ViewUtils.dp(16)
    }
}

/** While a recording runs the hint stops fading and hides; it comes back when none runs. */
class EmptyHintAnimation(private val layout: RecordingEmptyLayout) : (Boolean?) -> Unit {
    /**
     * null counts as not recording, so the hint shows.
     */
    override fun invoke(recording: Boolean?) = layout.setHintShown(recording != true)
}

/** The page is only there while no record is open; a record (the recording's transcript) hides it. */
class EmptyPageVisibility(private val layout: RecordingEmptyLayout) : (Subtitle?) -> Unit {
    override fun invoke(record: Subtitle?) {
        // GONE, not INVISIBLE, so the hidden page takes no space in its parent.
        layout.visibility = if (record == null) View.VISIBLE else View.GONE
    }
}

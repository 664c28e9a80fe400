/*
 * Restyles the inherited RecordingBanner: the title and duration become white 16sp text, a stop
 * icon is added at the start, and the inherited ivIcon becomes a padded circular launcher icon.
 * Clicking ivIcon calls onLectBack(context). onLayout places the start icon and title from the
 * left padding, and ivIcon and the duration on the END side.
 */
package free.talent.lect_mate.record

import android.content.Context
import android.view.Gravity

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.marginLeft
import androidx.core.view.marginRight

import com.cydetro.record.home.RecordingBanner

import free.talent.lect_mate.R

import buttons.ButtonFactory
import views.addImageView
import views.clipToCircle
import views.dp
import views.ViewUtils
class LectRecordBanner(context: Context) : RecordingBanner(context) {
    val leadingIcon: AppCompatImageView = addImageView(this, 0, 0, {
        setImageResource(R.drawable.ic_stop_round)
    }, 7)

    init {
        ViewUtils.setTextStyle(tvTitle, 16F, R.color.colorWhite, 600)
        // This 8dp left margin is read in onLayout as the gap between leadingIcon and the title.
        ViewUtils.updateMargins(tvTitle, dp(8), 0, 0, 0, 14)
        ViewUtils.setTextColorAndSize(tvDuration, R.color.colorWhite, 16F)
        ivIcon.apply {
            // Padding of 14dp on the left and 16dp on the other sides insets the launcher image
            // inside the circular clip.
            ivIcon.setPadding(dp(14), dp(16), dp(16), dp(16))
            ivIcon.setImageResource(R.drawable.ic_launcher_foreground)
            clipToCircle(ivIcon)
            ButtonFactory.setOnClick(ivIcon) {
                onLectBack(context)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        ViewUtils.layoutChild(paddingLeft, 0, Gravity.CENTER_VERTICAL, leadingIcon)
        ViewUtils.layoutChild(
            0, ViewUtils.measuredHeightOf(this) - ViewUtils.measuredHeightOf(ivIcon), Gravity.END, ivIcon
        )
        // Uses leadingIcon.right, so leadingIcon must be laid out earlier in this method.
        ViewUtils.layoutChild(leadingIcon.right + tvTitle.marginLeft, 0, Gravity.CENTER_VERTICAL, tvTitle)
        // The horizontal offset is ivIcon's measured width with margins plus the duration's right
        // margin, which keeps the duration clear of ivIcon on the END side. The vertical offset is
        // the banner height minus the duration's height.
        ViewUtils.layoutChild(
            ViewUtils.measuredWidthWithMargins(ivIcon) + tvDuration.marginRight,
            ViewUtils.measuredHeightOf(this) - ViewUtils.measuredHeightOf(tvDuration),
            Gravity.END,
            tvDuration
        )
    }
}

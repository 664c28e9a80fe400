/*
 * Lays out one menu row: a title on the start side and an icon on the END side, centred
 * vertically. The row has 14dp side padding, 12dp top and bottom padding, a 12dp-rounded
 * background in the divider colour, and an elevation of 4. The icon is measured first so that the
 * title is measured only in the width the icon leaves.
 */
package free.talent.lect_mate.record

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import free.talent.lect_mate.R

import views.addImageView
import views.addTextView
import views.dp
import views.dpF
import views.setRoundBackground
import views.ViewUtils
class RecordMenuItem(context: Context) : ViewGroup(context) {
    val titleView: AppCompatTextView = addTextView(this, 0, 0, {
        textSize = 14F
    }, 7)
    val iconView: AppCompatImageView = addImageView(this, 0, 0, {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }, 7)

    init {
        setPadding(dp(14), dp(12), dp(14), dp(12))
        setRoundBackground(
            dpF(12), 0, 0,
            ViewUtils.getColorCompat(this, R.color.colorDividerColor)
        )
        elevation = 4F
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        ViewUtils.layoutChild(paddingLeft, 0, Gravity.CENTER_VERTICAL, titleView)
        // Centres the icon vertically within the row; for a row 48 high and an icon 24 high with
        // margins, y is (48 - 24) / 2 = 12.
        ViewUtils.layoutChild(
            paddingRight, (b - t - ViewUtils.measuredHeightWithMargins(iconView)) / 2, Gravity.END, iconView
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(iconView, widthMeasureSpec, heightMeasureSpec)
        // The icon's width with margins is passed as width already used, so a long title gets less
        // room instead of running under the icon.
        measureChildWithMargins(
            titleView, widthMeasureSpec, ViewUtils.measuredWidthWithMargins(iconView), heightMeasureSpec, 0
        )
        val titleHeight = ViewUtils.measuredHeightWithMargins(titleView)
        val iconHeight = ViewUtils.measuredHeightWithMargins(iconView)
        // The row is as tall as its taller child plus the vertical padding; for example a 20-high
        // title and a 24-high icon give 24 plus the 12dp top and bottom padding.
        val contentHeight = titleHeight.coerceAtLeast(iconHeight)
        setMeasuredDimension(
            widthMeasureSpec,
            View.resolveSize(ViewUtils.verticalPadding(this) + contentHeight, heightMeasureSpec)
        )
    }
}

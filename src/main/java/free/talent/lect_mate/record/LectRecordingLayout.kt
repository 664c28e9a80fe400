/*
 * Extends the inherited RecordingLayout with a record icon at the top END corner and a RecordMenu
 * dropdown just below it. The menu's visibility follows viewModel.showMenu. Clicking the icon
 * writes the opposite of the menu's current visibility into showMenu, and the observer added on
 * attach copies that value back into the menu. On detach showMenu is reset to false, so the menu
 * starts closed the next time.
 */
package free.talent.lect_mate.record

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.core.view.marginRight
import androidx.core.view.marginTop

import com.cydetro.record.audio.view.RecordingLayout

import free.talent.lect_mate.R

import buttons.ButtonFactory
import views.addImageView
import views.dp
import views.ViewUtils
import app.langselect.AppUtilsKt

class LectRecordingLayout(context: Context) : RecordingLayout(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val fullIcon: AppCompatImageView = addImageView(this, 0, 0, {
        setImageResource(R.drawable.ic_record)
        ButtonFactory.setOnClick(this) {
            // Uses the menu's current visibility: if it is open, this writes false and the
            // observer hides it.
            AppUtilsKt.update(viewModel.showMenu, !menu.isVisible)
        }
    }, 7)
    val menu = RecordMenu(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewUtils.updateMargins(this, 0, 0, dp(16), 0, 11)
        isVisible = false
        // z of 10 draws the menu above sibling views with a lower z, such as the recording content
        // beneath it.
        z = 10F
    }.also { addView(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ivFull.isVisible = false
        // it == true treats a null value as hidden.
        viewModel.showMenu.observe(this) { menu.isVisible = it == true }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppUtilsKt.update(viewModel.showMenu, false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super runs first, so the two views added here are positioned after the inherited layout.
        // The menu's top comes from fullIcon.bottom, so fullIcon must be placed before it.
        super.onLayout(changed, left, top, right, bottom)
        ViewUtils.layoutChild(DEFAULT_VALUE, DEFAULT_VALUE, Gravity.END, fullIcon)
        ViewUtils.layoutChild(menu.marginRight, fullIcon.bottom + menu.marginTop, Gravity.END, menu)
    }
}

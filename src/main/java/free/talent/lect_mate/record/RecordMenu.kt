/*
 * Shows a vertical stack of RecordMenuItem rows. init adds two of them: transcript, which opens
 * RecordingFullLayout through MainActivity.showView, and exit, which finishes the activity. Each
 * item's click runs its action and then sets the activity-scoped MainViewModel's showMenu to
 * false. onMeasure sums the item heights with their margins, and onLayout places the items one
 * under another in the order they were added.
 */
package free.talent.lect_mate.record

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.core.view.marginTop
import androidx.lifecycle.ViewModelProvider

import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.audio.view.full.RecordingFullLayout
import com.cydetro.record.home.MainActivity
import app.sentence.RepositoryFactory
import viewmodel.RepositoryViewModelFactory

import free.talent.lect_mate.R

import buttons.ButtonFactory
import views.dp
import views.ViewUtils
import app.langselect.AppUtilsKt

class RecordMenu(context: Context) : ViewGroup(context) {
    /**
     * Uses the activity-scoped MainViewModel built by RepositoryViewModelFactory, so the context must
     * be a ComponentActivity.
     */
    private val viewModel: MainViewModel by (this.context as ComponentActivity).viewModels(
        factoryProducer = {
            RepositoryViewModelFactory(RepositoryFactory.create(context))
        }
    )

    init {
        // With as?, the transcript action does nothing when the context is not a MainActivity; the
        // exit action's hard cast throws if the context is not an Activity.
        addMenuItem(R.drawable.ic_transcript, R.string.transcript) { (context as? MainActivity)?.showView(RecordingFullLayout::class.java, null) }
        addMenuItem(R.drawable.menu_ic_exit, R.string.menu_exit) { (context as Activity).finish() }
    }

    /**
     * Each item is 174dp wide with 6dp above and 4dp below it; it is appended as the last child,
     * so call order sets the on-screen order.
     */
    fun addMenuItem(
        @DrawableRes iconResId: Int, @StringRes titleResId: Int, onClick: () -> Unit
    ) {
        RecordMenuItem(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                dp(174), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ViewUtils.updateMargins(this, 0, dp(6), 0, dp(4), 5)
            titleView.text = ViewUtils.getString(this, titleResId)
            iconView.setImageResource(iconResId)
            // The item's action runs before showMenu is cleared, so the menu closes after the
            // action has started.
            ButtonFactory.setOnClick(this) {
                onClick()
                AppUtilsKt.update(viewModel.showMenu, false)
            }
        }.also { addView(it) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Stack the items vertically
        var top = 0
        for (child in children) {
            ViewUtils.layoutChild(0, child.marginTop + top, Gravity.START, child)
            top += ViewUtils.measuredHeightWithMargins(child)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measureChildren passes the specs on without subtracting margins; the margins are added
        // back in the sum below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        for (child in children) {
            height += ViewUtils.measuredHeightWithMargins(child)
        }
        // Width comes from the first item alone, and children.first() throws on an empty menu;
        // init always adds two items. resolveSize clamps both sizes to an AT_MOST or EXACTLY spec.
        setMeasuredDimension(
            View.resolveSize(ViewUtils.measuredWidthWithMargins(children.first()), widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec)
        )
    }
}

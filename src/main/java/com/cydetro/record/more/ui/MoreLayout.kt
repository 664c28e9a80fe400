/*
 * Hosts the More list and, outside tablet mode, a back icon. As a Function1 of ActivityResult, it
 * can also serve as a result callback. A returned data Uri is copied into the activity's intent
 * under a fixed action. The user is then sent home: in tablet mode by clicking the home tab,
 * otherwise by going back.
 */
package com.cydetro.record.more.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import com.cydetro.record.R
import com.cydetro.record.home.MainActivity
import com.cydetro.record.home.MainLayout
import app.settings.ui.MoreListSetup
import widgets.ToastUtils
import views.ViewUtils

class MoreLayout(context: Context) : ViewGroup(context), Function1<ActivityResult, Unit> {
    private val tabletMode = resources.getBoolean(R.bool.tablet_mode)
    private val list = ToastUtils.createRecyclerView(0, 7, MoreListSetup(this), this)
    /**
     * In tablet mode there is no icon, and onLayout and onMeasure skip it when it is null.
     */
    private val icon = if (tabletMode) null else ViewUtils.createBackIcon(this)

    override fun invoke(result: ActivityResult) {
        val activity = context as MainActivity
        // A result with no intent or no data Uri returns here and leaves the intent untouched.
        activity.intent.data = result.data?.data ?: return
        activity.intent.action = "com.cydetro.transcribe.more"
        // MainLayout is looked up two parents up. If any link is missing, no tab is clicked, but
        // the intent has already been changed.
        if (tabletMode) {
            (parent?.parent as? MainLayout)?.homeNavigationLayout?.tabHome?.performClick()
        } else {
            (context as MainActivity).onBackPressed()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The list starts at the top-left corner and the icon is laid over it rather than above
        // it. onMeasure likewise gives the list the full space.
        ViewUtils.layoutAt(list, 0, 0)
        icon?.let { ViewUtils.placeAt(it, it.marginLeft, it.marginTop, Gravity.START) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        icon?.let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        measureChild(list, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}

/*
 * Lays out the home screen as a full-size ViewContainer titled with main_title plus, when the
 * flag_bottom_navigation resource is true, a HomeNavigationLayout whose tab selections go to
 * NavClickAction. In that case the container gets bottom padding of HomeNavigationLayout.tabHeight
 * so its content clears the bar. onMeasure gives every child the full parent specs and takes the
 * spec sizes as its own size; onLayout places children at the top-left except the bar, which sits
 * its measured height above the bottom.
 */
package com.cydetro.record.home

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.children
import com.cydetro.record.R
import com.cydetro.record.audio.viewmodel.MainViewModel
import androidx.core.view.updatePadding
import app.home.ContextRepositoryProvider
import app.home.NavClickAction
import viewmodels.viewModels
import views.ViewUtils

class MainLayout(context: Context) :
    ViewGroup(context) {
    @JvmField val container: ViewContainer
    /**
     * The view model is resolved through a provider built on this view's context.
     */
    val viewModelProvider = viewModels<MainViewModel>(ContextRepositoryProvider(context))
    val viewModel: MainViewModel by viewModelProvider
    var homeNavigationLayout: HomeNavigationLayout? = null

    init {
        val shouldShowBottomNav = context.resources.getBoolean(R.bool.flag_bottom_navigation)
        container = ViewContainer(context).apply {
            layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            updatePadding(
                bottom = if (shouldShowBottomNav) HomeNavigationLayout.tabHeight else 0
            )
            this@MainLayout.addView(this)
            setPageName(ViewUtils.getString(this, R.string.main_title))
        }
        if (shouldShowBottomNav) {
            homeNavigationLayout = HomeNavigationLayout(getContext()).apply {
                layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                this@MainLayout.addView(this)
                setOnTabSelected(NavClickAction(this@MainLayout, this))
            }
        }
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEach {
            ViewUtils.layoutAt(
                it,
                0,
                if (it is HomeNavigationLayout) b - t - it.measuredHeight else 0
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children.forEach {
            measureChildWithMargins(
                it,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                0
            )
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }
}

/*
 * A row of star images rebuilt whenever numStars is assigned and placed left to right with no
 * gaps. Each star is made by StarButtonInit with its index and this bar. The private setRating is
 * reachable only through the companion's applyRating. The callback passed to setOnRatingChange is
 * kept in ratingChangeListener.
 */
package com.cydetro.record.rate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import views.imageView
import com.cydetro.record.R
import rating.StarButtonInit
import views.layoutAt
import views.measuredHeightWithMargins
import views.measuredWidthWithMargins

class MyRatingBar(context: Context) : ViewGroup(context) {
    /**
     * Assigning a value throws away all stars and their lit state and creates that many new ones.
     * A value of 0 or below leaves the bar empty.
     */
    var numStars: Int = 0
        set(value) {
            field = value
            removeAllViews()
            repeat(value) { index ->
                imageView(init =
                    StarButtonInit(index, this)
                )
            }
        }
    var ratingChangeListener: ((Int) -> Unit)? = null

    private fun setRating(rating: Int) {
        // Every star whose index is at or below rating gets rating3 and the rest get rating4. For
        // example, rating 2 on five stars lights three, and -1 lights none.
        children.forEachIndexed { index, view ->
            (view as ImageView).setImageResource(
                if (index <= rating) {
                    R.drawable.rating3
                } else {
                    R.drawable.rating4
                }
            )
        }
    }

    /**
     * Each star starts where the previous one's width plus margins ended, so stars 40 px wide sit
     * at x = 0, 40, 80.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var width = 0
        children.forEach { child ->
            child.layoutAt(width, 0)
            width += child.measuredWidthWithMargins()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The width is the total star width, clamped by resolveSize to what the spec allows.
        val measuredWidth = View.resolveSize(children.map { it.measuredWidthWithMargins() }.sum(), widthMeasureSpec)
        // With no stars yet the height is zero.
        val measuredHeight = View.resolveSize(children.maxOfOrNull { it.measuredHeightWithMargins() } ?: 0, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setOnRatingChange(block: (Int) -> Unit) {
        ratingChangeListener = block
    }

    companion object {
        /** Lights the stars up to the zero-based index, as a tap on that star does. */
        @JvmStatic
        fun applyRating(rating: Int, ratingBar: MyRatingBar) = ratingBar.setRating(rating)
    }
}

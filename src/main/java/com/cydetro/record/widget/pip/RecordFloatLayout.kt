/*
 * A lifecycle-aware ViewGroup showing one white 24sp text on black. It observes the usage stats
 * and shows their seconds through AppUtilsKt.formatSeconds. The layout fills the size its parent's
 * specs give and centres the text in it.
 */
package com.cydetro.record.widget.pip

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import app.langselect.AppUtilsKt
import com.cydetro.record.widget.LifecycleViewGroup
import recording.UsageStatsStore
import views.halfHeight
import views.place
import views.textView

/**
 * What MainActivity shows in picture-in-picture: the running recording's time, centred on a dark
 * background.
 */
class RecordFloatLayout(context: Context) : LifecycleViewGroup(context) {
    private val timeText = textView {
        setTextColor(Color.WHITE)
        textSize = 24f
    }

    init {
        setBackgroundColor(Color.BLACK)
        UsageStatsStore.usageStats.observe(this) {
            timeText.text = AppUtilsKt.formatSeconds(it.seconds)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The text is centred by halves: in a 200px-high layout with a 60px text, its top is 100 -
        // 30 = 70.
        timeText.place(0, halfHeight - timeText.halfHeight, Gravity.CENTER_HORIZONTAL)
    }
}

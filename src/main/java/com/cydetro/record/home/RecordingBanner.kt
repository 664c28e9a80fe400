/*
 * Builds a clickable, full-width banner 70dp high that holds an icon, a title and a time text, and
 * places them by hand. The banner's visibility follows UsageStatsStore.recording. The view model's
 * data and RecordEvents.recordState are each handed to a BannerObserver, one tagged 0 and one
 * tagged 1. The view model comes from the hosting activity, so the context must be a
 * ComponentActivity.
 */
package com.cydetro.record.home

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.marginLeft
import views.onClick
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.widget.LifecycleViewGroup
import events.RecordEvents
import app.home.BannerObserver
import app.home.ContextRepositoryProvider
import app.home.ImageViewInit
import app.home.RecordingOpenClick
import app.home.TextViewStyleInit
import recording.TitleTextInit
import views.color
import views.dp
import views.halfHeight
import views.place
import views.imageView
import views.textView
import recording.UsageStatsStore

open class RecordingBanner(context: Context) : LifecycleViewGroup(context) {

    /**
     * Resolved lazily from the activity's store with ContextRepositoryProvider as factory; the
     * first access in init throws ClassCastException if the context is not a ComponentActivity.
     */
    private val viewModel: MainViewModel by (context as ComponentActivity).viewModels(
        factoryProducer = ContextRepositoryProvider(context)
    )
    val recordIcon = imageView(init = ImageViewInit.INSTANCE)
    @JvmField val titleText = textView(init = TitleTextInit.INSTANCE)
    @JvmField val timeText = textView(init = TextViewStyleInit.INSTANCE)

    /** The lect_mate banner's names (LectRecordBanner): the title, the timer and the icon. */
    val tvTitle get() = titleText
    val tvDuration get() = timeText
    val ivIcon get() = recordIcon

    init {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 70.dp
        )
        setBackgroundColor(color(2131100402))
        setPadding(16.dp, 0, 16.dp, 0)
        onClick(RecordingOpenClick(context))
        // Both sources go to BannerObserver, told apart only by the 0 or 1 passed with this
        // banner.
        viewModel.data.observe(this, BannerObserver(this, 0))
        RecordEvents.recordState.observe(this, BannerObserver(this, 1))
        // Shown only while a recording runs; hidden, it measures 0 high and takes no room.
        visibility = GONE
        // A null or false value hides the banner; only true shows it.
        UsageStatsStore.recording.observe(this) {
            visibility = if (it == true) VISIBLE else GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs pass straight through, except that a gone banner reports 0 height.
        setMeasuredDimension(widthMeasureSpec, if (visibility == GONE) 0 else heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are vertically centred in the banner.
        recordIcon.place(paddingLeft, halfHeight - recordIcon.halfHeight, Gravity.START)
        // The title starts after the icon, at left padding plus icon width plus its own left
        // margin; for example, 16dp + 24dp + 8dp = 48dp.
        titleText.place(
            paddingLeft + recordIcon.width + titleText.marginLeft,
            halfHeight - titleText.halfHeight,
            Gravity.START
        )
        timeText.place(
            paddingRight, halfHeight - timeText.halfHeight, Gravity.END
        )
    }
}

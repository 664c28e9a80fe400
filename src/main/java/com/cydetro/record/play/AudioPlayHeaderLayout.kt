/*
 * Builds the header of the audio play page as a vertical stack of text views: a title, a time
 * line, an extra text, a highlight action and tag list when the playing record has highlights, and
 * an empty hint. Measuring sums the child heights except extraView. Layout stacks the children
 * that pass NotHeaderFilter, then places extraView on the time line's row, to its right.
 */
package com.cydetro.record.play

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import views.textView
import com.cydetro.record.audio.viewmodel.MainViewModel
import app.playui.EmptyHintBuilder
import app.playui.HeaderActionBuilder
import app.playui.HeaderSubtitleBuilder
import app.playui.HeaderTagsBuilder
import app.playui.HeaderTitleBuilder
import app.playui.NotHeaderFilter
import app.playui.PlayHeaderTitleInit
import app.playui.ViewModelFactoryInit
import app.sentence.Subtitle
import views.heightWithMargins
import views.leftMargin
import views.placeView
import views.rightEdge
import views.topMargin
import viewmodel.RepositoryViewModelFactory

/**
 * 音频播放页面# 高亮片段+ 标签列表
 */
class AudioPlayHeaderLayout(context: Context) : ViewGroup(context) {
    /**
     * 高亮与标签以外的View
     */
    @JvmField val extraView: AppCompatTextView
    private val viewModel: MainViewModel get() = viewModelLazy.value
    private val viewModelLazy = (this.context as ComponentActivity)
        .viewModels<MainViewModel>(factoryProducer = { ViewModelFactoryInit(context).invoke() as RepositoryViewModelFactory })

    private val timeView: AppCompatTextView

    /**
     * Snapshot of playingRecord taken in init; the cast throws if the value is non-null but not a
     * Subtitle.
     */
    @JvmField val playInfo: Subtitle?

    init {
        // playingRecord is read once here. Later changes do not add or remove the highlight views
        // below.
        playInfo = viewModel.playingRecord.value as Subtitle?
        textView(init = PlayHeaderTitleInit(this, context))

        timeView = textView(init = HeaderSubtitleBuilder(this, context))

        extraView = textView(init = HeaderTitleBuilder(this))

        // Both highlight views use this same test, so a null record or an empty highlights list
        // adds neither of them.
        if (!playInfo?.highlights.isNullOrEmpty()) {
            textView(init = HeaderActionBuilder.INSTANCE)
        }

        if (!playInfo?.highlights.isNullOrEmpty()) {
            textView(init = HeaderTagsBuilder(this))
        }
        textView(init = EmptyHintBuilder.INSTANCE)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var currentTop = 0
        // currentTop grows by each placed child's heightWithMargins, so if the first child takes
        // 48 px, the next one starts at 48 plus its own topMargin.
        children.filter { NotHeaderFilter(this).invoke(it) == true }.forEach { child ->
                child.placeView(
                    child.leftMargin,
                    currentTop + child.topMargin,
                    Gravity.START
                )
                currentTop += child.heightWithMargins
            }
        // Runs after the loop so timeView.top already reflects this pass; extraView sits on the
        // same row, starting its leftMargin past timeView's right edge.
        extraView.placeView(timeView.rightEdge +  extraView.leftMargin, timeView.top, Gravity.START)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        children.forEach { child ->
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            // extraView shares timeView's row, so adding its height would overstate the total;
            // resolveSize then fits the sum to the parent's height spec.
            if (child != extraView ) {
                height += child.heightWithMargins
            }
        }

        setMeasuredDimension(
            widthMeasureSpec,
            View.resolveSize(height, heightMeasureSpec)
        )
    }

    companion object {
        // The name RenameTitleClick calls
        @JvmStatic
        fun obtainViewModel(layout: AudioPlayHeaderLayout): MainViewModel = layout.viewModel
    }

}

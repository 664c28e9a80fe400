/*
 * A hand-measured screen that stacks a top row of buttons, a scrolling list of sentences, a
 * fixed-height play bar, and several overlays. The view model belongs to the host activity. Two
 * LiveData observers are registered in init. setPlaying is private, so it is reached only through
 * the companion's onPlayingChanged; it resets the per-item state and rebuilds the list adapter.
 * onMeasure must run before onLayout: the list gets whatever height the back button and play bar
 * leave, and the play bar, rating strip and guides are placed from the list's bottom edge.
 */
package com.cydetro.record.play

import analytics.Analytics.logEvent
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import banner.BannerState
import app.billing2.BannerSource
import app.billing2.VipManager
import views.cleanUpOnDetach
import views.imageView
import views.recyclerView
import views.view
import views.onClick
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.human.HumanGuideLayout
import com.cydetro.record.vip.OverUsedMask
import com.cydetro.record.widget.LifecycleViewGroup
import app.playui.AudioHeaderAdapter
import app.playui.AudioItemAdapter
import app.playui.BannerUpdater
import app.playui.CloseButtonInit
import app.playui.ExpertIconInit
import app.playui.ItemBackgroundInit
import app.playui.MoreButtonInit
import app.playui.NotHeaderOrFooter
import app.playui.PlayLayoutObserver
import app.playui.RecyclerStyle
import app.playui.ScrollToIndexHandler
import app.playui.TranscriptionBannerClick
import app.playui.ViewModelProviderInit
import androidx.recyclerview.widget.ConcatAdapter
import app.sentence.Subtitle
import viewmodel.RepositoryViewModelFactory
import app.util.isNightMode
import views.addViewIfAbsent
import views.backButton
import views.dp
import views.layoutAt
import views.layoutWithGravity
import views.measuredHeightWithMargins
import views.measuredWidthWithMargins
import views.rightWithMargin

/**
 * 音频播放页面的布局文件
 */
class AudioPlayLayout(context: Context) : LifecycleViewGroup(context) {
    companion object {
        const val DEFAULT_INDEX = 0

        // Members the Java helpers in app.playui call
        @JvmStatic
        fun viewModelOf(layout: AudioPlayLayout): MainViewModel = layout.viewModel

        /**
         * This is the only way code outside the class can reach the private setPlaying.
         */
        @JvmStatic
        fun onPlayingChanged(layout: AudioPlayLayout, item: Subtitle?) = layout.setPlaying(item)
    }

    /**
     * The delegate expression runs during construction, so the view must be created with a
     * ComponentActivity as its context, or the cast throws ClassCastException.
     */
    private val viewModel by (this.context as ComponentActivity).viewModels<MainViewModel>(
        factoryProducer = { ViewModelProviderInit(context).invoke() as RepositoryViewModelFactory }
    )
    private val backButton: AppCompatImageView = backButton()
    private val rightButton: AppCompatImageView
    private val translateIcon: AppCompatImageView
    @JvmField val recyclerView: RecyclerView
    val playBar: AudioPlayBar
    private val ratingView: View
    @JvmField val overUsedMask: OverUsedMask
    @JvmField val guideArrow: AppCompatImageView
    @JvmField val humanGuide: HumanGuideLayout

    /**
     * These public fields are state that setPlaying resets on every item change.
     */
    @JvmField var currentItem: Subtitle? = null
    @JvmField var headerAdapter: AudioHeaderAdapter? = null
    @JvmField var itemAdapter: AudioItemAdapter? = null
    @JvmField var sentenceStarts: ArrayList<Int>? = null
    @JvmField var pendingIndex: Int? = null

    init {
        rightButton = imageView(init = MoreButtonInit(this, context))
        translateIcon = imageView(init = ExpertIconInit(context, this))

        recyclerView = recyclerView(init = RecyclerStyle.INSTANCE)

        // The play bar's fixed 118 dp height is part of the height that onMeasure takes away from
        // the list.
        playBar = AudioPlayBar(context, ScrollToIndexHandler(this)::invoke).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(118))
            this@AudioPlayLayout.addView(this)
        }
        // The strip is 0.5 dp tall in night mode and 5 dp otherwise; onLayout overlaps it onto the
        // bottom of the list.
        ratingView = view(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp(if (isNightMode()) 0.5 else 5),
            ItemBackgroundInit.INSTANCE
        )
        // The mask is only created here; setPlaying attaches it and onDetachedFromWindow removes
        // it.
        overUsedMask =
            OverUsedMask(BannerSource.ResultEffectMask, context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

        guideArrow = imageView(init = CloseButtonInit(this))
        // The guide starts hidden, and setPlaying hides it again on each new item.
        humanGuide = HumanGuideLayout(context).apply {
            this@AudioPlayLayout.addView(this)
            btnCheck.onClick(TranscriptionBannerClick(context, this@AudioPlayLayout))
            visibility = View.GONE
        }

        // Both observers use this view as their lifecycle owner, so delivery follows the
        // LifecycleViewGroup's lifecycle.
        VipManager.vipLiveData.observe(
            this,
            PlayLayoutObserver(this, 0)
        )

        viewModel.playingRecord.observe(
            this,
            PlayLayoutObserver(this, 1)
        )
    }

    private fun setPlaying(item: Subtitle?) {
        currentItem = item
        val language = item?.title
        val text = item?.displayName
        // The icon shows only for a non-null item whose title is "en" or starts with "en-" and
        // whose displayName is not blank. For example, "en-US" with "Lecture" is VISIBLE, while
        // "fr", a blank name, or a null item is GONE.
        translateIcon.visibility = if (
            item != null &&
            (language == "en" || language?.startsWith("en-") == true) &&
            !text.isNullOrBlank()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        humanGuide.visibility = View.GONE
        guideArrow.visibility = View.GONE
        // When BannerState allows it, BannerUpdater runs 3000 ms after this item is set.
        if (BannerState.shouldShow(currentItem)) {
            postDelayed(BannerUpdater(this), 3000)
        }
        // This is null when there is no item or no sentences; otherwise it holds each sentence's
        // background value in order.
        sentenceStarts = currentItem?.sentences?.map { it.background } as ArrayList<Int>?
        pendingIndex = null
        // Only non-VIP users whose item has exactly one sentence get the mask and the
        // "subs_detail_cover" event.
        if (!VipManager.isVip() && currentItem?.sentenceCount == 1) {
            addViewIfAbsent(overUsedMask)
            logEvent("subs_detail_cover")
        }
        // New adapters are built on every call, and the ConcatAdapter shows the header before the
        // items.
        headerAdapter = AudioHeaderAdapter()
        itemAdapter = AudioItemAdapter(item)
        recyclerView.adapter = ConcatAdapter(
            *arrayOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>(
                headerAdapter!!,
                itemAdapter!!
            )
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        backButton.layoutWithGravity(
            (backButton.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            (backButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            Gravity.START
        )
        rightButton.layoutWithGravity(
            (rightButton.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
            (rightButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            Gravity.END
        )
        // The END offset is the more button's full width with margins plus the icon's own right
        // margin. For example, 48 + 8 places the icon 56 px in from the right edge, just left of
        // that button.
        translateIcon.layoutWithGravity(
            rightButton.measuredWidthWithMargins() + ((translateIcon.layoutParams as? MarginLayoutParams)?.rightMargin
                ?: 0),
            (translateIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            Gravity.END
        )
        // The list starts below the back button's bottom plus its own top margin, and the mask
        // uses the same top so it covers the list.
        recyclerView.layoutWithGravity(
            0,
            backButton.bottom + ((recyclerView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            Gravity.START
        )
        playBar.layoutAt(0, recyclerView.bottom)
        // The strip's top is the list's bottom minus the strip's height, so it sits inside the
        // list's last pixels.
        ratingView.layoutWithGravity(0, recyclerView.bottom - ratingView.measuredHeight, Gravity.START)
        overUsedMask.layoutWithGravity(
            0,
            backButton.bottom + ((overUsedMask.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            Gravity.START
        )
        // The guide is centred with its bottom margin touching the list's bottom. guideArrow then
        // sits above the guide's right edge.
        humanGuide.layoutWithGravity(
            0,
            recyclerView.bottom - humanGuide.measuredHeightWithMargins(),
            Gravity.CENTER_HORIZONTAL
        )
        guideArrow.layoutAt(
            humanGuide.rightWithMargin() - guideArrow.measuredWidthWithMargins(),
            humanGuide.top - guideArrow.measuredHeightWithMargins()
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children that pass the NotHeaderOrFooter check are measured first with the full specs,
        // so backButton and playBar sizes exist before pi uses them.
        children.filter { NotHeaderOrFooter(this).invoke(it) == true }.forEach {
            measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        // pi is passed as the used height for the list and mask. For example, 56 for the back
        // button plus 118 dp for the bar leaves the list the spec height minus both.
        val pi = backButton.measuredHeightWithMargins() + playBar.measuredHeightWithMargins()
        listOf(recyclerView, overUsedMask).forEach {
            measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, pi)
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logEvent("filespage_show")
    }

    override fun onDetachedFromWindow() {
        // The mask is detached here, so a later setPlaying can attach it again.
        removeView(overUsedMask)
        context.cleanUpOnDetach()
        super.onDetachedFromWindow()
    }
}

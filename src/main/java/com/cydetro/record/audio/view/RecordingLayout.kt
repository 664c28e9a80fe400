/*
 * Builds the audio recording page as a hand-laid-out view group: a header image with title and
 * subtitle over it, a top-end icon, a file list, a bottom function bar with a footer strip, a
 * permission panel, and an optional bottom tip and over-use mask. The init block creates the
 * children and subscribes to view-model and recording-state LiveData, with this view as the
 * lifecycle owner. startRecording makes and stores a new wav record, but only while the view model
 * holds no source record. setRecording adds or removes the tip and mask, and runs on each attach.
 * The permission observer either starts recording or leaves the page.
 */
package com.cydetro.record.audio.view

import analytics.Analytics
import views.createAudioFile
import views.imageView
import views.recyclerView
import views.textView
import views.view
import recording.UsageStatsStore
import bus.TranscriptAdapter
import com.cydetro.record.R
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.vip.OverUsedMask
import com.cydetro.record.vip.RecordingBottomTip
import com.cydetro.record.widget.LifecycleViewGroup
import views.addIfAbsent
import views.dp
import views.heightWithMargins
import views.layoutWithGravity as layoutAligned
import views.layoutAt
import views.setVisible
import app.language.LanguageManager
import limits.PlanLimits
import livedata.setValueIfChanged
import app.sentence.Subtitle
import app.home.BannerObserver
import app.recorder.ui.HintTextInit
import app.recorder.ui.ImageStyler
import app.recorder.ui.LanguageListUpdater
import app.recorder.ui.LanguageSelected
import app.recorder.ui.ObserverFunctionWrapper
import app.recorder.ui.PaddedImageViewInit
import app.recorder.ui.RecordControlToggle
import app.recorder.ui.SentenceRowUpdater
import app.recorder.ui.RecordErrorHandler
import app.recorder.ui.RecordStateReset
import app.home.ContextRepositoryProvider
import app.recorder.ui.RecordingLayoutStartTask
import app.recorder.ui.RecordingLayoutTouchFilter
import app.recorder.ui.RecyclerViewInit
import app.recorder.ui.TextStyleInit
import app.recorder.ui.TransparentBackgroundInit
import app.session.RecordSession
import recording.RecordState
import stats.PickStats
import app.util.isNightMode
import app.util.setMargins
import app.billing2.BannerSource
import app.billing2.VipManager
import app.audio.Recorder
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import java.io.DataOutputStream

/**
 * Open so a subclass can reuse the page; every child is positioned in onLayout by explicit
 * coordinates.
 */
open class RecordingLayout(context: Context): LifecycleViewGroup(context) {
    @JvmField var spanCount = 2
    /**
     * Resolved lazily from the hosting activity, so the view model is activity-scoped; the cast
     * throws if the context is not a ComponentActivity.
     */
    private val viewModelProvider: Lazy<MainViewModel> =
        (this.context as ComponentActivity).viewModels<MainViewModel>(
            factoryProducer = ContextRepositoryProvider(context)
        )
    @JvmField val sentenceAdapter = TranscriptAdapter()
    /**
     * Holds the last value given to setRecording, which onAttachedToWindow takes from
     * VipManager.isVip(); it starts with that same value.
     */
    @JvmField var recording = VipManager.isVip()
    /**
     * Created on the first setRecording(false) and reused afterwards; while null, onLayout and
     * onMeasure skip it.
     */
    private var bottomTip: RecordingBottomTip? = null
    /**
     * Created the first time setRecording finds PlanLimits.isLimited true, then kept; null until
     * then.
     */
    @JvmField var overUsedMask: OverUsedMask? = null

    @JvmField val functionBar: RecordFunctionBar
    private val headerImage: AppCompatImageView
    private val coverImage: AppCompatImageView
    private val titleText: AppCompatTextView
    @JvmField val subtitleText: AppCompatTextView
    @JvmField val fileList: RecyclerView
    private val footerView: View
    /**
     * Built once in init and shared: handlePermissionResult feeds it directly and
     * onDetachedFromWindow unregisters it from recordAllowed.
     */
    @JvmField val observer: Observer<Boolean?>
    @JvmField val permissionLayout: AudioPermissionLayout

    /**
     * The first access happens inside init, so the activity's view model must be obtainable when
     * the view is constructed.
     */
    protected val viewModel: MainViewModel
        get() = viewModelProvider.value

    /** The top-end icon (back to the list); the lect_mate page (LectRecordingLayout) puts its own there. */
    val ivFull: AppCompatImageView get() = coverImage

    fun startRecording() {
        RecordSession.lastStart = System.currentTimeMillis()
        val previousValue = viewModel.sourceData.value
        // A non-null sourceData means a record is already active, and the call does nothing; the
        // assignment further down makes repeat calls no-ops.
        if (previousValue == null) {
            // The counter rises before the insert, so an attempt counts even if the repository
            // returns no id.
            PlanLimits.startCount++
            PickStats.logCount(PlanLimits.startCount, "audio_pick_used")
            val record = Subtitle()
            record.description = "wav"
            val file = createAudioFile(record.description)
            record.displayName = file.path
            // While the engine runs, its current file and stream stay in place; the new record
            // still gets its own file path in displayName.
            if (!Recorder.engine.started) {
                Recorder.outputFile = file
                Recorder.outputStream = DataOutputStream(file.outputStream())
            }
            record.sentences = arrayListOf()
            val language = viewModel.audioLanguage.value
            // Falls back to LanguageManager's audio language when the view model has none
            // selected.
            val languageId = language?.languageId ?: LanguageManager.getAudioLanguage().languageId
            record.title = languageId
            // On a limited plan the record starts with a sentence count of 1.
            if (PlanLimits.isLimited) {
                record.sentenceCount = 1
            }
            val insertedId = viewModel.repository.insert(record)
            // With a null id the record is neither renamed nor updated. With id 5, sortOrder
            // becomes 5 and the name is the default string followed by " 4".
            if (insertedId != null) {
                record.sortOrder = insertedId
                record.author = context.getString(R.string.default_record_name) + ' ' + (insertedId - 1L)
                viewModel.repository.update(record)
            }
            viewModel.sourceData.value = record
            RecordSession.currentRecord = record
            // recordingLive is observed in init through RecordControlToggle.
            UsageStatsStore.recordingLive setValueIfChanged true
            val service = viewModel.settings?.service
            // The notification text changes only when settings and its service both exist.
            if (service != null) {
                service.remoteViews?.setTextViewText(R.id.state_text, "Recording")
                service.postNotification()
            }
            Analytics.logEvent("home_newfiles", "record")
            viewModel.countState setValueIfChanged 0
        }
    }

    /**
     * v true removes the bottom tip and v false shows it; the mask further down depends only on
     * PlanLimits.isLimited, not on v.
     */
    fun setRecording(v: Boolean) {
        recording = v
        if (!v) {
            if (bottomTip == null) {
                bottomTip = RecordingBottomTip(this.context)
            }
            // addIfAbsent keeps repeated calls from adding the same tip twice.
            addIfAbsent(bottomTip)
        } else {
            removeView(bottomTip)
        }

        // Despite the name, true here means the plan is limited, and the mask is shown.
        val canRecord = PlanLimits.isLimited
        fun createMask(): OverUsedMask {
            val mask = OverUsedMask(
                BannerSource.RecordingEffectMask,
                this@RecordingLayout.context
            )
            // Fills the parent except for a 51dp top margin; onLayout uses that margin as the
            // mask's y, and onMeasure leaves room for the function bar below it.
            mask.layoutParams = ViewGroup.MarginLayoutParams(-1, -1)
            mask.setMargins(top = 51.dp)
            return mask
        }
        when (canRecord) {
            false -> {
                removeView(overUsedMask)
                coverImage.visibility = View.VISIBLE
            }

            true -> {
                if (overUsedMask == null) {
                    overUsedMask = createMask()
                }
                addIfAbsent(overUsedMask)
                // Logged on every call that finds the plan limited, which includes each attach.
                Analytics.logEvent("subs_recording_cover")
                coverImage.visibility = View.GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.recordAllowed.removeObserver(observer)
        // Resetting to null stops a stale answer from being delivered again on a later
        // subscription; the permission observer ignores null.
        viewModel.recordAllowed setValueIfChanged null
    }

    /**
     * Order matters: title reads subtitleText.top, footer reads functionBar.top and the tip reads
     * fileList.bottom. For example, a header bottom of 300 and a subtitle height of 40 with
     * margins put the subtitle at 260; a title of 50 then sits at 210.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        headerImage.layoutAt(0, 0)
        coverImage.layoutAligned(0, 0, Gravity.END)
        subtitleText.layoutAligned(
            0,
            headerImage.bottom - subtitleText.heightWithMargins(),
            Gravity.CENTER_HORIZONTAL
        )
        titleText.layoutAligned(
            0,
            subtitleText.top - titleText.heightWithMargins(),
            Gravity.CENTER_HORIZONTAL
        )
        // The list's y is its own top margin, or 0 when its params are not margin params.
        fileList.layoutAligned(
            0,
            (fileList.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            Gravity.START
        )
        // Pinned to the bottom edge; the footer then sits directly above it.
        functionBar.layoutAt(0, measuredHeight - functionBar.measuredHeight)
        footerView.layoutAligned(0, functionBar.top - footerView.measuredHeight, Gravity.START)
        bottomTip?.layoutAligned(0, fileList.bottom, Gravity.START)
        overUsedMask?.let {
            it.layoutAligned(
                0,
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                Gravity.START
            )
        }
        permissionLayout.layoutAligned(
            0,
            (permissionLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            Gravity.CENTER_HORIZONTAL
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Accepted children get the full specs; the list, mask and permission panel are measured
        // again below with space subtracted.
        for (v in children.filter { RecordingLayoutTouchFilter(this).accepts(it) }) {
            measureChild(v, widthMeasureSpec, heightMeasureSpec)
        }
        // The list's height budget drops by the function bar plus the tip, e.g. an 80px bar and a
        // 40px attached tip leave it 120px less.
        measureChildWithMargins(
            fileList,
            widthMeasureSpec,
            0,
            heightMeasureSpec,
            // A tip removed for a VIP (not a child) takes no room.
            functionBar.heightWithMargins() + bottomTip?.takeIf { it.parent != null }.heightWithMargins()
        )
        overUsedMask?.let {
            measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, functionBar.heightWithMargins())
        }
        measureChildWithMargins(permissionLayout, widthMeasureSpec, 0, heightMeasureSpec, 0)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Analytics.logEvent("recordpage_show")
        // Runs RecordingLayoutStartTask 100 ms after attach; setRecording is re-evaluated on every
        // attach so changes in VIP status or plan limits apply.
        postDelayed(RecordingLayoutStartTask(this), 100L)
        setRecording(VipManager.isVip())
    }

    init {
        headerImage = imageView(init = ImageStyler(context))
        coverImage = imageView(init = PaddedImageViewInit(context))
        titleText = textView(init = HintTextInit.INSTANCE)
        subtitleText = textView(init = TextStyleInit.INSTANCE)
        fileList = recyclerView(init = RecyclerViewInit(this))
        functionBar = RecordFunctionBar(context).also {
            addView(it)
        }
        footerView = view(
            width = -1,
            height = (if (isNightMode()) 0.5 else 5).dp,
            init = TransparentBackgroundInit.INSTANCE
        )
        // Permission result: start recording when granted, otherwise leave the page
        observer = Observer<Boolean?> { granted ->
            if (granted != null) {
                // Granted starts recording and hides the permission panel; denied requests exit,
                // goes back and shows the panel.
                if (granted) {
                    startRecording()
                } else {
                    viewModel.exitRequested.postValue(true)
                    (context as AppCompatActivity).onBackPressed()
                }
                permissionLayout.visibility = if (!granted) View.VISIBLE else View.GONE
            }
        }

        // The 2 passed here equals defaultState.
        val bannerObserver = BannerObserver(this, 2)
        permissionLayout = AudioPermissionLayout(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
            setMargins(start = 16.dp, top = 2.dp, end = 16.dp)
            setVisible(visible = false)
        }.also {
            addView(it)
        }
        // Each observer below uses this view as its LifecycleOwner, and most wrap a helper that
        // receives this layout.
        UsageStatsStore
            .recordingLive
            .observe(
                this,
                ObserverFunctionWrapper(RecordControlToggle.INSTANCE)
            )
        viewModel.data.observe(this, ObserverFunctionWrapper(RecordStateReset(this@RecordingLayout)))
        viewModel.audioLanguage.observe(this, ObserverFunctionWrapper(LanguageSelected(this)))
        VipManager.vipLiveData.observe(this, bannerObserver)
        RecordState.languageListLive.observe(this, ObserverFunctionWrapper(LanguageListUpdater(this)))

        RecordState.changedSentenceRow.observe(this, ObserverFunctionWrapper(SentenceRowUpdater(this)))
        RecordState.errorLive.observe(this, ObserverFunctionWrapper(RecordErrorHandler(this@RecordingLayout)))
    }

    companion object {
        /** The kind BannerObserver serves this page with (its recording state). */
        const val defaultState = 2

        @JvmStatic
        fun viewModelOf(layout: RecordingLayout): MainViewModel = layout.viewModel

        /** The record permission's answer (LayoutObserver): as the page's own permission observer. */
        @JvmStatic
        fun handlePermissionResult(layout: RecordingLayout, context: Context, granted: Boolean?) = layout.observer.onChanged(granted)
    }
}

/*
 * Builds the bottom playback bar for an audio recording and drives a MediaPlayer that is assigned
 * from outside through its mediaPlayer field. The init block adds the seek bar, the time labels
 * and the play, skip and speed views, each configured by a builder object. It also observes the
 * activity-scoped MainViewModel's playingRecord. seekTo and setSpeed share pendingSpeed: a speed
 * chosen while paused is stored, and seekTo applies it just before playback starts. Detaching from
 * the window resets the labels and fields, releases the player and clears playingRecord.
 */
package com.cydetro.record.play

import androidx.core.content.ContextCompat
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import views.imageView
import views.textView
import com.cydetro.record.R
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.widget.LifecycleViewGroup
import livedata.setValueIfChanged
import media.MediaPlayerCompat
import app.recorder.ui.LayoutObserver
import playback.PlayingState
import app.playui.DurationLabelBuilder
import app.playui.ForwardButtonBuilder
import app.playui.RepositoryProvider
import app.playui.PlayButtonBuilder
import app.playui.ProgressSeekListener
import app.playui.ProgressUpdater
import app.playui.RewindButtonInit
import app.playui.SpeedTextBuilder
import app.playui.TimeLabelBuilder
import views.dp
import views.leftMargin
import views.placeView
import views.rightMargin
import views.setPosition
import viewmodel.RepositoryViewModelFactory

/**
 * 底部音频播放控制条，包含：进度条、倍速按钮、快退、暂停&继续、快进以及显示播放的进度文本。
 *
 */
class AudioPlayBar(
    context: Context,
    playListener: (Int) -> Unit = { }
) : LifecycleViewGroup(context) {
    private val viewModel: MainViewModel get() = viewModelLazy.value

    // Resolved lazily through viewModels on the hosting activity, so this bar shares one
    // MainViewModel with that activity; the cast throws ClassCastException if the bar is built
    // with a context that is not a ComponentActivity.
    private val viewModelLazy = (this.context as ComponentActivity)
        .viewModels<MainViewModel>(factoryProducer = { RepositoryProvider(context).invoke() as RepositoryViewModelFactory })
    @JvmField val seekBar: MilestoneSeekBar
    @JvmField val currentTimeView: AppCompatTextView
    @JvmField val durationView: AppCompatTextView
    private val skipBackButton: AppCompatImageView
    @JvmField val playButton: AppCompatImageView

    private val skipForwardButton: AppCompatImageView
    private val speedView: AppCompatTextView?

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    // Parallel to speedLabels: the same index picks a rate and its label, so both arrays must keep
    // the same length and order; index 0 is the 1.0 rate shown after a reset.
    @JvmField
    val speeds = arrayOf(1.0f, 1.5f, 2.0f, 0.5f, 0.8f)
    @JvmField
    val speedLabels = arrayOf("1.0X", "1.5X", "2.0X", "0.5X", "0.8X")

    @JvmField val progressUpdater = ProgressUpdater(this)

    // 添加属性来保存播放位置
    @JvmField var savedPosition: Int = DEFAULT_PROGRESS
    // Speed chosen while the player is paused; it is applied by seekTo when seekAndPlay starts
    // playback, and is cleared whenever setSpeed applies a speed.
    @JvmField var pendingSpeed: Float? = null

    init {
        seekBar = addSeekBar(playListener)

        currentTimeView = textView(init = DurationLabelBuilder.INSTANCE)

        durationView = textView(init = TimeLabelBuilder.INSTANCE)

        playButton = imageView(init = PlayButtonBuilder(this))

        skipBackButton = imageView(init = RewindButtonInit(this))

        skipForwardButton = imageView(init = ForwardButtonBuilder(this))

        // Speed control needs PlaybackParams, which arrived in API 23, so on older devices there
        // is no speed view and every use goes through a safe call.
        speedView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView(dp(33), dp(33), init = SpeedTextBuilder(this))
        } else {
            null
        }
        viewModel.playingRecord.observe(this, LayoutObserver(this, context))
    }

    // addView inside apply resolves to the ViewGroup receiver, so the seek bar becomes this bar's
    // first child; its listener gets both the caller's playListener and this bar.
    private fun ViewGroup.addSeekBar(playListener: (Int) -> Unit): MilestoneSeekBar {
        return MilestoneSeekBar(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(42))
            setPadding(dp(16), 0, dp(16), 0)
            addView(this)

            progressTintList = ContextCompat.getColorStateList(context, R.color.orange)
            progressBackgroundTintList = ContextCompat.getColorStateList(context, R.color.orange)
            thumbTintList = ContextCompat.getColorStateList(context, R.color.navy)
            setOnSeekBarChangeListener(ProgressSeekListener(playListener, this@AudioPlayBar))
        }
    }

    // Clamps the target to 0..duration before seeking: -5 becomes 0, and 9000 on a 6000 ms track
    // becomes 6000; with no player only the lower bound applies and no seek happens.
    fun seekTo(progress: Int, seekAndPlay: Boolean) {
        var position = progress.takeIf { it >= 0 } ?: 0
        mediaPlayer?.also {
            it.duration.let {duration ->
                if (position > duration) {
                    position = duration
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer?.let {
                MediaPlayerCompat.seekTo(it, position.toLong())
            }
        } else {
            mediaPlayer?.seekTo(position)
        }
        // A null player yields null here, not false, so playback only starts for an existing,
        // paused player; the pending speed is set before start so playback begins at the chosen
        // rate.
        if (seekAndPlay && mediaPlayer?.isPlaying == false) {
            PlayingState.paused.setValueIfChanged(false)
            setSpeed(pendingSpeed, true)
            mediaPlayer?.start()
            playButton.setImageResource(R.drawable.ic_pause)
        }
    }

    // Resets the labels, fields and seek bar so a reattached bar starts empty, then releases and
    // nulls the player, stops the progress callback and clears playingRecord in the shared view
    // model.
    override fun onDetachedFromWindow() {
        currentTimeView.text = "00:00"
        durationView.text = "00:00"
        playButton.setImageResource(R.drawable.ic_play)
        speedView?.text = speedLabels[0] // 让 speedView 空安全
        savedPosition = DEFAULT_PROGRESS
        pendingSpeed = null
        seekBar.max = 0
        seekBar.progress = 0
        super.onDetachedFromWindow()
        mediaPlayer?.release()
        mediaPlayer = null
        removeCallbacks(progressUpdater)
        viewModel.playingRecord.value = null
        seekBar.marks = listOf()
    }

    // With autoAttachment false and a paused player, the speed is only stored for seekTo.
    // Otherwise, on API 23+ it is applied through PlaybackParams, any exception is caught, and
    // pendingSpeed is cleared; a null player just clears it. Below API 23 nothing changes.
    fun setSpeed(speed: Float?, autoAttachment: Boolean) {
        speed ?: return
        if (!autoAttachment && mediaPlayer?.isPlaying == false) {
            pendingSpeed = speed
            return
        }

        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mediaPlayer?.also { player ->
                    player.playbackParams = player.playbackParams.setSpeed(speed)
                }
            } catch (e: Exception) {
                e.message
            }
            pendingSpeed = null
        }
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    // The seek bar sits at the top-left; each other child is placed by placeView with its own
    // horizontal margin and gravity, using its MarginLayoutParams topMargin, or 0 when its params
    // carry no margins.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom:Int) {
        seekBar.setPosition(0, 0)

        currentTimeView.apply {
            placeView(leftMargin, ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), Gravity.START)
        }

        durationView.apply {
            placeView(rightMargin, ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), Gravity.END)
        }

        playButton.apply {
            placeView(0, ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), Gravity.CENTER_HORIZONTAL)
        }

        skipBackButton.apply {
            placeView(
                leftMargin,
                ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
                Gravity.START
            )
        }

        skipForwardButton.apply {
            placeView(rightMargin, ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), Gravity.END)
        }

        speedView?.apply {
            placeView(leftMargin, ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), Gravity.START)
        }
    }
}

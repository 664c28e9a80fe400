/*
 * Builds the onboarding pages' views. Each factory is a function object that a layout calls with a
 * newly created view, to style it, set its margins and wire its clicks. Paging goes through
 * nextPage, which finds the ViewContainer from the view's root, so a view must sit under that
 * container for a tap to move on. The video classes tie a FullScreenVideoView to its surface, the
 * activity's lifecycle and the player's completion and error events. GuideRateLayout.rated is the
 * one piece of state kept between taps.
 */
package onboarding

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.home.ui.PrivacyOpenListener
import com.cydetro.record.home.ViewContainer
import com.google.android.material.button.MaterialButton
import free.talent.lect_mate.R
import free.talent.lect_mate.guide.FullScreenVideoView
import free.talent.lect_mate.guide.GuideRateLayout
import free.talent.lect_mate.guide.IntroduceLayout
import views.ViewUtils
import views.dp
import views.onClick

// The lect_mate onboarding pages' parts (free.talent.lect_mate.guide): the continue button every
// page shares, the intro pages' video listeners and texts, the rating and the privacy page.

/** Shows the guide's next page: the container is found by its id (GuideViewContainer sets it). */
private fun nextPage(view: View) {
    (view.rootView.findViewById<View>(R.id.container_view) as? ViewContainer)?.next()
}

/**
 * Tolerates null: when a view has no margin params, its margins are skipped instead of throwing.
 */
private fun ViewGroup.MarginLayoutParams?.set(left: Int, top: Int, right: Int, bottom: Int) =
    this?.setMargins(left, top, right, bottom)

/**
 * as? gives null both for params that are not MarginLayoutParams and for null params.
 */
private fun View.margins() = layoutParams as? ViewGroup.MarginLayoutParams

/** The page's own text style: size, colour and weight. */
private fun AppCompatTextView.style(size: Float, color: Int, bold: Boolean) {
    // textSize takes scaled pixels, so 16f means 16sp.
    textSize = size
    // color is a resource id that ViewUtils.color resolves, not a colour value.
    setTextColor(ViewUtils.color(this, color))
    // Keeps the current typeface and adds bold; with bold false, the view's existing weight stays
    // as it is.
    if (bold) setTypeface(typeface, Typeface.BOLD)
}

/** Full-width "Continue" at the page's bottom (24dp at the sides, 40dp below); a tap shows the next page. */
class ContinueButtonFactory(private val context: Context) : (MaterialButton) -> Unit {
    override fun invoke(button: MaterialButton) {
        button.setText(R.string.action_continue)
        button.textSize = 16f
        button.isAllCaps = false
        button.cornerRadius = dp(27)
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(ViewUtils.color(button, R.color.accent))
        // The margins apply only if the button already has MarginLayoutParams when this factory is
        // called.
        button.margins().set(dp(24), 0, dp(24), dp(40))
        // The container is looked up from the clicked view at click time, so the same factory
        // works on every page.
        button.onClick { nextPage(it) }
    }
}

/** Plays the video once its surface exists, so a page shown again starts where it was. */
class VideoSurfaceCallback(private val view: FullScreenVideoView) : SurfaceHolder.Callback {
    /**
     * start runs each time the surface is created again, so playback resumes without any other
     * call.
     */
    override fun surfaceCreated(holder: SurfaceHolder) = view.start()

    /**
     * Changes and the surface's loss are ignored here; pausing is left to VideoLifecycleObserver.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
}

/** Pauses the video with the activity and plays it again on resume while its page is shown. */
class VideoLifecycleObserver(private val view: FullScreenVideoView) : DefaultLifecycleObserver {
    /**
     * The attached check keeps a video whose page is off screen from playing again on resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (view.isAttachedToWindow) view.start()
    }

    override fun onPause(owner: LifecycleOwner) = view.pause()

    /**
     * stopPlayback releases the player, so the video can't be started again after the owner is
     * destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) = view.stopPlayback()
}

/** The intro page's mask hides once the video shows its first frame. */
internal class FirstFrameListener(private val layout: IntroduceLayout) : () -> Unit {
    override fun invoke() {
        // GONE rather than INVISIBLE, so the mask also stops taking part in layout.
        layout.maskView.visibility = View.GONE
    }
}

/** The intro videos loop while their page is shown. */
internal class VideoLoopListener(private val layout: IntroduceLayout, private val view: FullScreenVideoView) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        // The check is on the page layout, so a video that finishes after its page was removed
        // stays stopped.
        if (!layout.isAttachedToWindow) return
        // Seeking to 0 before start replays the video from its beginning.
        view.seekTo(0)
        view.start()
    }
}

/** A video that can't play leaves the mask and the texts; true keeps the system's error dialog away. */
class VideoErrorListener : MediaPlayer.OnErrorListener {
    /**
     * Returning true marks the error as handled, so the completion listener is not called and
     * VideoLoopListener doesn't try to replay a broken video.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int) = true
}

/** Covers the video until its first frame, so no black box shows while it loads. */
object VideoMaskFactory : (View) -> Unit {
    /**
     * Only sets the colour, from the colorWhite resource; FirstFrameListener hides the mask later.
     */
    override fun invoke(view: View) = view.setBackgroundColor(ViewUtils.color(view, R.color.colorWhite))
}

/** The intro page's title, 72dp from the top. */
object IntroTitleFactory : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.style(28f, R.color.text_title, true)
        // The title's bottom margin is 0; IntroDescFactory's 12dp top margin makes the gap to the
        // text below.
        view.margins().set(dp(24), dp(72), dp(24), 0)
    }
}

/** The intro page's text under its title. */
object IntroDescFactory : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.style(16f, R.color.text_body, false)
        view.margins().set(dp(24), dp(12), dp(24), 0)
    }
}

/** The app icon at the top of the rating page. The title under it keeps its space as padding
 * (GuideRateLayout places it at the icon's bottom less its top margin, which is 0 here). */
object RateIconFactory : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        view.setImageResource(R.drawable.ic_launcher_foreground)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        // Width and height are written into the existing params, so the view must already have
        // params when this runs.
        view.layoutParams.width = dp(96)
        view.layoutParams.height = dp(96)
        // Only the top margin is set, 120dp; the icon has no side or bottom margin.
        view.margins().set(0, dp(120), 0, 0)
    }
}

/**
 * The rating page's title: centred, 24sp bold, with its 24dp gap under the icon kept as top
 * padding rather than as a margin.
 */
object RateTitleFactory : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.setText(R.string.guide_rate_title)
        view.style(24f, R.color.text_title, true)
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.setPadding(0, dp(24), 0, 0)
        view.margins().set(dp(24), 0, dp(24), 0)
    }
}

/**
 * The rating page's body text: centred, with its 12dp gap under the title kept as top padding, as
 * the title's gap is.
 */
object RateDescFactory : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.setText(R.string.guide_rate_content)
        view.style(16f, R.color.text_body, false)
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.setPadding(0, dp(12), 0, 0)
        view.margins().set(dp(24), 0, dp(24), 0)
    }
}

/**
 * The rating page's continue: the first tap opens the app's Play Store page to rate it (without a
 * store app it goes on at once); the next tap shows the next page.
 */
internal class RateClickListener(private val layout: GuideRateLayout, private val context: Context) : (View) -> Unit {
    override fun invoke(view: View) {
        // rated lives on the layout, so the first-tap and next-tap order holds between taps.
        if (layout.rated) return nextPage(view)
        // Set before the store opens, so the next tap moves on even when the store page is closed
        // without a rating.
        layout.rated = true
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            )
        } catch (e: ActivityNotFoundException) {
            // No app handles the market: URI, so the same tap moves on at once; rated is already
            // true, so a later tap also just moves on.
            nextPage(view)
        }
    }
}

/** The privacy page's title, straight above its text. */
object PrivacyTitleFactory : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.setText(R.string.privacy_popup_title)
        view.style(24f, R.color.text_title, true)
        // 12dp of bottom padding and no top margin put the title straight above the notice.
        view.setPadding(0, 0, 0, dp(12))
        view.margins().set(dp(24), 0, dp(24), 0)
    }
}

/** The privacy notice and a link that opens the privacy policy page; 24dp above the continue button. */
class PrivacyTextFactory(private val context: Context) : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.style(16f, R.color.text_body, false)
        val link = context.getString(R.string.privacy_read_policy)
        // The notice comes first, then two line breaks, then the link text, so the span covers
        // only the link's characters.
        view.text = SpannableStringBuilder(context.getString(R.string.privacy_notice_body)).append("\n\n").apply {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either end of the link out of the span.
            append(link, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Each tap makes a new PrivacyOpenListener with the factory's context and
                    // passes it the tapped widget.
                    PrivacyOpenListener(context).invoke(widget)
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the ClickableSpan would not react to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        // The 24dp bottom padding is what keeps the text clear of the continue button below.
        view.setPadding(0, 0, 0, dp(24))
        view.margins().set(dp(24), 0, dp(24), 0)
    }
}

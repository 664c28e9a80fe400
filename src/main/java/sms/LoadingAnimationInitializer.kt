/*
 * Builds a new animator on each call, turning the layout's loadingView from 0 to 360 degrees in
 * 1000 ms at a constant rate and repeating without end. Calling this does not start the animation.
 */
package sms

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.cydetro.record.login.FetchCodeLayout
import kotlin.jvm.internal.Lambda

/** FetchCodeLayout's spinner: the loading icon turning once a second until paused. */
class LoadingAnimationInitializer(@JvmField val layout: FetchCodeLayout) : Lambda<ObjectAnimator>(0), () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator =
        ObjectAnimator.ofFloat(layout.loadingView, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
}

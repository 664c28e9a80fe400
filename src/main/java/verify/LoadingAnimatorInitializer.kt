/*
 * Builds, on each call, a new rotation animator for the layout's loading icon. The animator is
 * returned unstarted, so the caller starts and pauses it.
 */
package verify

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.cydetro.record.login.VerifyCodeLayout
import kotlin.jvm.internal.Lambda

/** VerifyCodeLayout's spinner: the loading icon turning once a second until paused. */
class LoadingAnimatorInitializer(@JvmField val layout: VerifyCodeLayout) : Lambda<ObjectAnimator>(0), () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator =
        ObjectAnimator.ofFloat(layout.loadingIcon, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            // Linear timing keeps the speed even, so the turns join without slowing where 360
            // meets 0.
            interpolator = LinearInterpolator()
        }
}

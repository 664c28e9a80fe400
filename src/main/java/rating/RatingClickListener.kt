/*
 * Handles a tap on a star image. The image's tag must hold an Int index, and the listener gets it
 * plus one, so a tag of 2 reports 3.
 */
package rating

import android.view.View
import android.widget.ImageView
import com.cydetro.record.rate.MyRatingBar
import kotlin.jvm.internal.Lambda

class RatingClickListener(@JvmField val view: ImageView, @JvmField val ratingBar: MyRatingBar) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        val index = this.view.tag as Int
        MyRatingBar.applyRating(index, ratingBar)
        ratingBar.ratingChangeListener?.invoke(index + 1)
    }
}

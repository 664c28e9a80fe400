/*
 * Styles the round forward button: the forward icon centred without scaling, margins of 20dp at
 * the end and 40dp at the bottom, and an oval background.
 */
package sms

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.util.setViewMargins
import com.cydetro.record.R
import kotlin.jvm.internal.Lambda
import views.dp

/**
 * The round forward button at the bottom end of the SMS login pages; while a request runs it shows
 * the spinning loading icon (the pages' toggle).
 */
object LoadingIconStyle : Lambda<Unit>(1), Function1<AppCompatImageView, Unit> {
    override fun invoke(view: AppCompatImageView) {
        view.setViewMargins(right = 20.dp, bottom = 40.dp)
        view.setImageResource(R.drawable.ic_fab_forward)
        view.scaleType = ImageView.ScaleType.CENTER
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The alpha byte 0x33 is 51 of 255, so the white fill is about 20% opaque.
            setColor(0x33FFFFFF)
        }
    }
}

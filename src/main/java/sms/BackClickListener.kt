/*
 * Styles the back arrow image of the SMS login pages and makes a tap act as a system back press.
 * The layout passed in only supplies the context whose back dispatcher receives that press.
 */
package sms

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import app.util.setViewMargins
import kotlin.jvm.internal.Lambda
import views.dp

/**
 * The back arrow at the top left of the SMS login pages (FetchCodeLayout, VerifyCodeLayout). A tap
 * is a back press, which the activity's back handling turns into the page before.
 */
class BackClickListener(@JvmField val layout: ViewGroup) : Lambda<Unit>(1), Function1<AppCompatImageView, Unit> {
    override fun invoke(view: AppCompatImageView) {
        // The pages draw under the status bar, so the arrow sits below it.
        view.setViewMargins(left = 6.dp, top = 36.dp)
        view.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        view.imageTintList = ColorStateList.valueOf(Color.WHITE)
        view.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        // When the layout's context is not a ComponentActivity, the tap does nothing.
        view.setOnClickListener { (layout.context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() }
    }
}

/*
 * Click handler that triggers back navigation on the AppCompatActivity owning the image view.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class BackPressClickListener(private val imageView: ImageView):(View)->Unit{
    override fun invoke(view:View) {
        (imageView.context as AppCompatActivity).onBackPressed()
    }
}

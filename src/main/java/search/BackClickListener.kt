/*
 * Click listener that closes the screen through back navigation; the context must be an
 * AppCompatActivity.
 */
package search

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Lambda

class BackClickListener(@JvmField val context: Context) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        (context as AppCompatActivity).onBackPressed()
    }
}

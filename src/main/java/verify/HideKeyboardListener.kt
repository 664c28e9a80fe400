/*
 * A click handler that closes the soft keyboard for the layout's window and takes focus away from
 * the code field.
 */
package verify

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cydetro.record.login.VerifyCodeLayout
import kotlin.jvm.internal.Lambda

/** A tap on VerifyCodeLayout outside its field: the keyboard goes away. */
class HideKeyboardListener(@JvmField val layout: VerifyCodeLayout) : Lambda<Unit>(1), Function1<View, Unit> {
    /**
     * The tapped view is not used; the layout's window token is enough to close the keyboard.
     */
    override fun invoke(view: View) {
        val imm = layout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(layout.windowToken, 0)
        layout.codeInput.clearFocus()
    }
}

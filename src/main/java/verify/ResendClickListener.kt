/*
 * Styles the line that names the phone number the code went to and makes it open the resend sheet.
 * GetCodeStyle's tap reaches the same sheet through showSheet.
 */
package verify

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.util.setViewMargins
import com.cydetro.record.R
import com.cydetro.record.login.NotCodeLayout
import com.cydetro.record.login.VerifyCodeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda
import views.dp

/**
 * VerifyCodeLayout's line under the title: the number the code went to. A tap opens the sheet for
 * a code that did not come (NotCodeLayout: send again, or use another number).
 */
class ResendClickListener(@JvmField val layout: VerifyCodeLayout) : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(view: AppCompatTextView) {
        view.setViewMargins(left = 18.dp, top = 12.dp, right = 18.dp)
        // The number is read from the layout's view model when this styling runs, so a later
        // change of phone shows only after it runs again.
        view.text = layout.context.getString(R.string.sms_code_sent, layout.viewModel.phone)
        view.textSize = 14f
        // An alpha of 178 out of 255 gives white at about 70% opacity.
        view.setTextColor(Color.argb(178, 255, 255, 255))
        view.setOnClickListener { showSheet(layout) }
    }

    companion object {
        @JvmStatic
        fun showSheet(layout: VerifyCodeLayout) {
            // Each call builds a new dialog and a new sheet. The sheet closes the dialog through
            // dismissCallback, which is set before the dialog is shown.
            val dialog = BottomSheetDialog(layout.context)
            val sheet = NotCodeLayout(layout.context)
            sheet.dismissCallback = { dialog.dismiss() }
            dialog.setContentView(sheet)
            dialog.show()
        }
    }
}

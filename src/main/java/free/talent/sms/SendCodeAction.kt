/*
 * Requests a new code for the phone stored in the view model, unless the cooldown is still
 * running. In that case it only shows the remaining seconds.
 */
package free.talent.sms

import config.AppContextProvider
import com.cydetro.record.R
import com.cydetro.record.login.NotCodeLayout
import views.showToast

class SendCodeAction(private val layout: NotCodeLayout) {

    suspend fun execute() {
        if (layout.viewModel.remainingSeconds() > 0) {
            showToast(
                AppContextProvider.getContext().getString(
                    R.string.enter_code_huawei,
                    layout.viewModel.remainingSeconds()
                )
            )
        } else {
            val phone = layout.viewModel.phone
            layout.viewModel.requestCode(phone)
            // The dismiss callback runs whatever requestCode returned.
            layout.dismissCallback.invoke()
        }
    }
}

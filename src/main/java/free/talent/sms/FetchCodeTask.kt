/*
 * Drives the request for a login code. It checks that the phone is registered, honors the resend
 * cooldown, requests the code and then swaps the view for code entry. Loading is toggled once at
 * the start and once more on every exit path, so each return must keep that pairing.
 */
package free.talent.sms

import config.AppContextProvider
import com.cydetro.record.R
import com.cydetro.record.home.ViewContainer
import com.cydetro.record.login.FetchCodeLayout
import com.cydetro.record.login.VerifyCodeLayout
import views.color as getColorCompatV2
import views.showToast

class FetchCodeTask(
    private val layout: FetchCodeLayout,
    private val phone: String,
) {

    suspend fun execute() {
        layout.toggleLoading()
        // A null result ends the task with no message, only toggling loading back.
        val exists = layout.viewModel.checkPhoneExists(phone) ?: return layout.toggleLoading()
        if (!exists) {
            layout.actionView.setText(R.string.phone_not_register)
            layout.actionView.setTextColor(layout.getColorCompatV2(R.color.redColor))
            layout.toggleLoading()
            return
        }
        layout.actionView.setText(R.string.getCodeAgain)
        layout.actionView.setTextColor(layout.getColorCompatV2(R.color.tab_text_select))
        if (layout.viewModel.remainingSeconds() > 0) {
            showToast(
                AppContextProvider.getContext().getString(
                    R.string.enter_code_huawei,
                    layout.viewModel.remainingSeconds()
                )
            )
            layout.toggleLoading()
            return
        }
        val success = layout.viewModel.requestCode(phone)
        if (!success) return layout.toggleLoading()
        layout.codeInput.setText("")
        (layout.parent as? ViewContainer)?.recycleView(VerifyCodeLayout(layout.context))
        layout.toggleLoading()
    }
}

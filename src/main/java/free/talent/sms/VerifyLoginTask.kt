/*
 * Checks the entered code and, on success, saves the login flag and phone, forces a stats upload,
 * refreshes VIP status and restarts into MainActivity. Loading is toggled on at the start and back
 * on every exit.
 */
package free.talent.sms

import android.app.Activity
import android.content.Intent
import com.cydetro.record.home.MainActivity
import com.cydetro.record.login.VerifyCodeLayout
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stats.StatsManager
import views.showToast

class VerifyLoginTask(
    private val layout: VerifyCodeLayout,
    private val code: String,
) {

    suspend fun execute() {
        layout.toggleLoading()
        // A null result ends the task silently, while false shows a message and stops.
        val success = layout.viewModel.verifyCode(code) ?: return layout.toggleLoading()
        if (!success) {
            layout.showToast(2131886316)
            layout.toggleLoading()
            return
        }
        val phone = layout.viewModel.phone
        MMKV.defaultMMKV().putBoolean("USER_SHOULD_LOGIN", true)
        MMKV.defaultMMKV().putString("USER_PHONE", phone)
        StatsManager.forceUpload()
        // The sync runs on the IO dispatcher and is awaited, so MainActivity starts only after the
        // status sync finishes.
        withContext(Dispatchers.IO) {
            SyncLoginStatus().execute()
        }
        val intent = Intent(layout.context, MainActivity::class.java)
        intent.putExtra("IS_FIRST_START_KEY", true)
        layout.context.startActivity(intent)
        (layout.context as Activity).finish()
        layout.toggleLoading()
    }
}

/*
 * A LiveData that accepts setValue from any thread, plus a toast helper.
 */
package app.billing2

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import widgets.ToastUtils

/**
 * Set (to 0) by VipActivity each time it learns the user has paid. Callers set it from the main thread and from
 * the IO polling loop alike, so a set off the main thread is posted.
 */
@JvmField
val PAIDVIP_EVENT: MutableLiveData<Int> = object : MutableLiveData<Int>() {
    override fun setValue(value: Int?) {
        // Off the main thread the value is posted, and several posts made before the main thread
        // runs deliver only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }
}

/** A short toast of the string resource resId. */
fun Context.toastResId(resId: Int) = ToastUtils.showToast(this, resId)

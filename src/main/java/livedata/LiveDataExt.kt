package livedata

import androidx.lifecycle.MutableLiveData
import app.langselect.AppUtilsKt

/** Sets value unless it equals the current one (AppUtilsKt.setValueIfChanged), for Kotlin callers. */
infix fun <T> MutableLiveData<T>.setValueIfChanged(value: T) = AppUtilsKt.setValueIfChanged(this, value)

/*
 * Holds the order page's state as LiveData. A new audioId triggers load, which fills in audio and
 * then price from the server; setEmail, and the start and end of every request, recompute enabled.
 * submit builds the order from audio, price and email, and request wraps both server calls, so
 * loading, enabled and errorMessage change the same way each time.
 */
package transcribe

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.App
import app.order.PriceEstimate
import app.payment.ApiClients
import app.sentence.Subtitle
import com.cydetro.record.R
import com.cydetro.record.audio.dao.AudioDatabase
import com.google.gson.JsonObject
import config.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The human-transcription order page's model, shared by HumanTranscriptionActivity and
 * HumanTranscriptionLayout (both take it from the activity). A record id loads the record and asks
 * the web server for the price of its duration (AsrApi.getPriceEstimate); submit creates the order
 * (AsrApi.createOrder) for the typed email.
 */
class TranscriptionViewModel : ViewModel() {
    /** The record's id (sortOrder) from the page's intent; each new id loads that record and its price. */
    @JvmField val audioId = MutableLiveData<Long>()
    @JvmField val audio = MutableLiveData<Subtitle?>()
    /**
     * Stays null until the estimate for the current record arrives; loading a new record clears it
     * first.
     */
    @JvmField val price = MutableLiveData<PriceEstimate?>()
    /** True while a request to the server runs. */
    @JvmField val loading = MutableLiveData(false)
    /** Whether submit is allowed: the price is known, the email is valid, nothing runs and no order was made yet. */
    @JvmField val enabled = MutableLiveData(false)
    /** Why the order can't go ahead: the error of the last failed request (the page shows it). */
    @JvmField val errorMessage = MutableLiveData<String?>()
    /** True once the order is created. */
    @JvmField val result = MutableLiveData<Boolean>()
    /**
     * Stored trimmed by setEmail, and read by updateEnabled and by the order.
     */
    private var email = ""
    private val idObserver = Observer<Long> { load(it) }

    init {
        // observeForever needs no lifecycle owner, so the observer is removed by hand in
        // onCleared.
        audioId.observeForever(idObserver)
    }

    override fun onCleared() = audioId.removeObserver(idObserver)

    fun setEmail(text: String) {
        email = text.trim()
        updateEnabled()
    }

    fun submit() {
        // A missing record, a missing price or enabled not being true makes the call do nothing.
        val record = audio.value ?: return
        val estimate = price.value ?: return
        if (enabled.value != true) return
        val order = JsonObject().apply {
            addProperty("id", record.sortOrder)
            addProperty("name", record.author)
            addProperty("duration", record.duration)
            addProperty("language", record.title)
            // The server has the audio from the record's recognition sessions, named by these ids.
            addProperty("requestIds", record.names?.joinToString(",") ?: "")
            addProperty("email", email)
            addProperty("price", estimate.price)
        }
        viewModelScope.launch {
            request {
                val response = ApiClients.webApi.createOrder(RequestBody.create(JSON, order.toString()))
                // Success sets result, and request's final updateEnabled then turns enabled off,
                // so the same order can't be sent twice.
                if (response.isSuccess) result.value = true else fail(response.message)
            }
        }
    }

    /**
     * If no record matches the id, the method returns at once and leaves the earlier record and
     * price in place.
     */
    private fun load(id: Long) {
        // Room allows main-thread queries here (AudioDatabase), as the other pages read it.
        val record = AudioDatabase.INSTANCE.audioDao().list().firstOrNull { it.sortOrder == id } ?: return
        audio.value = record
        // Clearing the price turns enabled off until the new estimate comes in.
        price.value = null
        viewModelScope.launch {
            request {
                val response = ApiClients.webApi.getPriceEstimate(record.duration, keyfrom())
                val estimate = response.data
                // A success that carries no data is treated as a failure, using the server's
                // message.
                if (response.isSuccess && estimate != null) price.value = estimate else fail(response.message)
            }
        }
    }

    /** Runs one server request with loading on; a failure (no answer, an unreadable one) is reported. */
    private suspend fun request(block: suspend () -> Unit) {
        loading.value = true
        // Running this after loading is set turns enabled off for the whole request.
        updateEnabled()
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation, as when viewModelScope ends along with the model, is rethrown rather
            // than shown as a network error.
            throw e
        } catch (e: Exception) {
            // A thrown exception carries no server message, so the default network text is shown.
            fail(null)
        } finally {
            loading.value = false
            updateEnabled()
        }
    }

    private fun fail(message: String?) {
        // A null or blank server message is replaced by the network error string; any other text
        // is shown as received.
        errorMessage.value = message?.takeIf { it.isNotBlank() } ?: App.get().getString(R.string.toast_network_error)
    }

    private fun updateEnabled() {
        enabled.value = price.value != null && loading.value != true && result.value != true &&
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The product name, the version name and the word android, joined by dots, are sent with the
     * price request.
     */
    private fun keyfrom() = "${App.getInstance().getProductName()}.${AppConfig.getVersionName(App.getInstance())}.android"

    private companion object {
        /** JSON bodies pass CommonParamsInterceptor unchanged. */
        val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")
    }
}

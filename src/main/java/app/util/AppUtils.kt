/*
 * Collects stateless top-level helpers for the app. They cover opening the terms and privacy
 * pages, a suspend flow that summarises a subtitle, saves it and uploads a speech log, and device
 * locale lookups. There are also string hashing and gzip encoding, view layout and typeface
 * tweaks, and a cancel dialog. The functions keep no state of their own; they read or write only
 * through the singletons they call, such as ApiClients, AudioDatabase, KeyValueStore, VipManager
 * and ContextProvider. In submitSpeechRequest, the summary step runs before the database update,
 * and the upload comes last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppUtils")

package app.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.LifecycleOwner
import app.billing2.VipManager
import com.google.gson.Gson
import app.language.LanguageManager
import app.payment.ApiClients
import storage.KeyValueStore
import app.sentence.SentenceOnly
import app.sentence.Subtitle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cydetro.common.ContextProvider
import com.cydetro.record.audio.dao.AudioDatabase
import com.cydetro.record.more.PrivacyActivity
import com.cydetro.record.subscription.ui.AliPayCancelLayout
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Locale
import java.util.Random
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal.DispatchedContinuation

/**
 * Opens the terms and conditions page.
 * Uses a dedicated PrivacyActivity with URL_TYPE="TERM".
 */
fun openTermsPage(context: Context) {
    val intent = Intent(context, PrivacyActivity::class.java).apply {
        putExtra("URL_TYPE", "TERM")
    }
    context.startActivity(intent)
}

suspend fun loadLanguageInfo(subtitle: Subtitle, audioLanguage: String) {
    // Languages outside the supported list return at once and leave highlights untouched.
    if (audioLanguage in LanguageManager.SUPPORTED_LANGUAGES) {
        // Sends at most the first 20 sentence texts, joined by joinToString's default ", "
        // separator, or an empty string when there are no sentences.
        val highlightsResponse = ApiClients.webApi.summarize(
            subtitle.sentences?.take(20)?.map { it.sentence }?.joinToString() ?: "",
            audioLanguage
        )
        val highlights = highlightsResponse.data
        // A response with no data sets highlights to null rather than keeping the old value.
        subtitle.highlights = highlights?.summary
    }
}

suspend fun submitSpeechRequest(subtitle: Subtitle) {
    // Takes the title text before the first "-", so "fr-meeting" gives "fr". A title without "-"
    // is used whole, and a null title gives "en".
    val audioLanguage = subtitle.title?.split("-")?.firstOrNull() ?: "en"
    try {
        // The finally block saves the subtitle even if the summary call throws. The exception
        // still propagates, so the log upload below is skipped in that case.
        loadLanguageInfo(subtitle, audioLanguage)
    } finally {
        AudioDatabase.INSTANCE.audioDao().update(subtitle)
    }
    val speechBody = subtitle.sentences?.take(20)?.map { SentenceOnly(it.sentence) }?.let {
        Gson().toJson(it)
    }
    // The log is uploaded only when the subtitle has a names list. With names null, the function
    // ends after saving.
    subtitle.names?.let { names ->
        val nameList = names.joinToString(",")
        val subtitleContent = speechBody ?: ""
        // Tests bit 1 of version: 5 (binary 101) gives REALTIME and 6 (binary 110) gives
        // LONG_AUDIO. A null version compares null with 0, which is false, so it also gives
        // LONG_AUDIO.
        val speechMode = if (subtitle.version?.and(2) == 0) "REALTIME" else "LONG_AUDIO"
        val audioLanguageParam = audioLanguage
        val deviceLanguage = getDeviceLanguage()
        // The stored interface language wins, and the device language is only the fallback.
        val interfaceLanguageParam = KeyValueStore.getString("interface_language", getDeviceLanguage())
        val deviceVersionParam = Build.VERSION.RELEASE
        val vipParam = VipManager.isVip()
        val purchaseTypeParam = if (VipManager.isVip()) "VIP" else "NOT_VIP"
        val durationParam = subtitle.duration
        ApiClients.webApi.uploadAsrLog(
            nameList,
            subtitleContent,
            speechMode,
            audioLanguageParam,
            deviceLanguage,
            "Android",
            interfaceLanguageParam,
            deviceVersionParam,
            vipParam,
            purchaseTypeParam,
            durationParam
        )
    }
}

// Suspends and resumes the caller with the exception from a default dispatcher thread
suspend fun dispatchException(exception: Exception) {
    // Returning COROUTINE_SUSPENDED makes the caller suspend. It only continues when the
    // dispatched block resumes it, so the call never returns normally.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            // intercepted() makes the resumption go through the caller's own dispatcher, so the
            // exception surfaces there rather than on the default thread.
            continuation.intercepted().resumeWithException(exception)
        }
        COROUTINE_SUSPENDED
    }
}

fun getDeviceLanguage(): String {
    // Reads the system-wide locale, first in the locale list on Android N and later, rather than
    // the app's own configuration.
    val rawLang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0].language
    } else {
        @Suppress("DEPRECATION")
        Locale.getDefault().language
    }
    return normalizeLanguageCode(rawLang)
}

fun getDeviceCountry(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The country can be an empty string when the system locale carries no region.
        Resources.getSystem().configuration.locales[0].country
    } else {
        @Suppress("DEPRECATION")
        Locale.getDefault().country
    }
}

// Maps legacy ISO 639 codes to their current forms
fun normalizeLanguageCode(language: String): String {
    return when (language) {
        "in" -> "id"  // Indonesian
        "iw" -> "he"  // Hebrew
        "ji" -> "yi"  // Yiddish
        else -> language
    }
}

fun Continuation<*>.coroutineToString(): String =
    if (this is DispatchedContinuation<*>) {
        toString()
    } else {
        // Formats as the continuation's toString plus its identity hash. If toString itself
        // throws, the class name is used instead.
        runCatching { "$this@${identityHashHex()}" }
            .getOrElse { "${this::class.java.name}@${identityHashHex()}" }
    }

/**
 * Multiplies by a fixed constant, rotates the bits left by 15, then multiplies by a second
 * constant, with Int overflow wrapping.
 */
fun Int.mixLow(): Int = (this * -862048943).rotateLeft(15) * 461845907

fun String?.toSha1Hash(): String? {
    try {
        // Null, empty and whitespace-only input all give null instead of a digest.
        if (isBlankString()) {
            return null
        }

        val md = MessageDigest.getInstance("SHA-1")
        md.update(this!!.toByteArray(Charsets.UTF_8))
        val messageDigest = md.digest()

        // converting byte array to Hexadecimal String
        val stringBuilder = StringBuilder()
        for (byte in messageDigest) {
            // %02x prints each byte as two lowercase hex digits, so the 20-byte SHA-1 digest
            // becomes a 40-character string.
            stringBuilder.append(String.format("%02x", byte))
        }

        return stringBuilder.toString()
    } catch (e: Exception) {
        return null
    }
}

fun getOrEmpty(key: String?, map: Map<*, *>?): String {
    if (map == null) {
        return ""
    }
    // A missing key or a null value gives "", but a value that is not a String makes the cast
    // throw.
    return map[key] as String? ?: ""
}

fun Context.saveHashMap(key: String?, values: HashMap<String, String>) {
    // The key names the preferences file, not an entry. Each map entry becomes its own string
    // entry in that file.
    val preferences = getSharedPreferences(key, Context.MODE_PRIVATE)
    val editor = preferences.edit()

    if (editor != null) {
        for (name in values.keys) {
            editor.putString(name, values[name])
        }
        // commit writes synchronously. Entries already in the file but absent from values are
        // kept.
        editor.commit()
    }
}

// True for null, empty or whitespace-only strings
fun String?.isBlankString(): Boolean {
    // Returns false at the first non-whitespace character, so only strings made entirely of
    // whitespace reach the final true.
    if (this != null) {
        val length = this.length
        if (length != 0) {
            for (i in 0 until length) {
                if (!Character.isWhitespace(this[i])) {
                    return false
                }
            }
        }
    }
    return true
}

fun String?.isEqualTo(other: String?): Boolean {
    // Two nulls are equal, and null against any string is not.
    return this == other
}

fun String?.isNotBlankString(): Boolean {
    return !isBlankString()
}

/**
 * Gives the same result as toSha1Hash: null for blank input or any exception, otherwise 40
 * lowercase hex characters.
 */
fun sha1Digest(input: String?): String? {
    try {
        if (input.isBlankString()) {
            return null
        }
        val digest = MessageDigest.getInstance("SHA-1")
        digest.update(input!!.toByteArray(Charsets.UTF_8))
        val hash = digest.digest()
        val sb = StringBuilder()
        for (b in hash) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    } catch (e: Exception) {
        return null
    }
}

fun gzipToBase64(input: String): String {
    try {
        // Prepend the input string length as a 4-byte little endian header
        val lengthHeader = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(input.length).array()
        // The buffer size is only an initial capacity; the stream grows as the gzip output needs.
        val compressed = ByteArrayOutputStream(input.length)
        GZIPOutputStream(compressed).apply {
            write(input.toByteArray(Charsets.UTF_8))
            close()
        }
        compressed.close()
        // Layout is the 4-byte header followed by the gzip bytes. For "abc", the header is 03 00
        // 00 00, since it holds the character count.
        val output = ByteArray(4 + compressed.toByteArray().size)
        lengthHeader.copyInto(output, 0, 0, 4)
        compressed.toByteArray().copyInto(output, 4, 0, compressed.toByteArray().size)
        // Uses the URL-safe alphabet, with - and _ in place of + and /.
        return Base64.encodeToString(output, Base64.URL_SAFE)
    } catch (e: Exception) {
        // Any failure yields an empty string, which callers cannot tell apart from a real result.
        return ""
    }
}

// Returns a hex string representation of the identity hash code
fun Any?.identityHashHex(): String =
    Integer.toHexString(System.identityHashCode(this))

fun View.isNightMode(): Boolean {
    // Masks uiMode to its night bits so other mode flags do not affect the comparison.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun View.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * Resets a range of elements in an array to null.
 */
fun Array<Any?>.fillNulls(fromIndex: Int, toIndex: Int) {
    // fromIndex is inclusive and toIndex exclusive. Equal or reversed bounds change nothing, and
    // indexes outside the array throw.
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

/**
 * Uses the display metrics of the view's resources, in pixels.
 */
fun View.getScreenWidth() = resources.displayMetrics.widthPixels;

// isLandscape() and getScreenWidth() read as properties (Kotlin layouts); other JVM names beside the functions.
val View.isLandscape: Boolean
    /**
     * The explicit JVM name avoids a signature clash with the isLandscape() function, whose JVM
     * name this getter would otherwise share.
     */
    @JvmName("isLandscapeValue") get() = isLandscape()

val View.screenWidth: Int
    @JvmName("screenWidthValue") get() = getScreenWidth()

fun TextView.setDrawableTopWithPadding(iconRes: Int, padding: Int) {
    val drawable = ContextCompat.getDrawable(context, iconRes)
    this.compoundDrawablePadding = padding
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
    // Before the first layout, or while one is pending, the baseline is not final, so positioning
    // waits for the next layout pass.
    if (!isLaidOut || isLayoutRequested) {
        doOnNextLayout { view ->
            view as TextView
            val icon = view.compoundDrawables[1] ?: return@doOnNextLayout
            val baseline = view.baseline
            val paintAscent = view.paint.ascent().toInt()
            val top = baseline + paintAscent
            // With baseline 40, ascent -30, icon height 24 and padding 8: top is 10 and the offset
            // is 10 - 24 - 8 = -22, so the icon moves up 22 px to sit padding above the text.
            val offset = top - icon.intrinsicHeight - padding
            icon.bounds.offset(0, offset)
        }
    }
    else {
        // Index 1 of compoundDrawables is the top drawable set above.
        val icon = compoundDrawables[1]
        if (icon != null) {
            val baseline = baseline
            val paintAscent = paint.ascent().toInt()
            val top = baseline + paintAscent
            val offset = top - icon.intrinsicHeight - padding
            icon.bounds.offset(0, offset)
        }
    }
}

fun TextView.applyFontWeight(weight: Int) {
    val font = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            // From Android P, any numeric weight applies to the default family, without italics.
            Typeface.create(null, weight, false)
        }

        weight == 700 -> {
            Typeface.create("sans-serif-black", Typeface.NORMAL)
        }

        weight == 600 -> {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }

        else -> {
            // Below Android P, only 700 and 600 have a mapping. Any other weight, such as 500,
            // leaves the current typeface unchanged.
            return
        }
    }
    typeface = font
}

/**
 * Views whose layoutParams are not MarginLayoutParams are left as they are. Parameters not passed
 * become 0, overwriting any existing margin.
 */
fun View.setViewMargins(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)
}

/** setViewMargins by start/end (left/right in the app's left-to-right layouts). */
fun View.setMargins(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) = setViewMargins(start, top, end, bottom)

// For Java callers: bits 0 to 3 of mask mark left, top, right and bottom as not given, as in
// Kotlin's setViewMargins$default, and those take the default 0.
fun View.setViewMarginsDefault(left: Int, top: Int, right: Int, bottom: Int, mask: Int) =
    setViewMargins(
        if (mask and 1 != 0) 0 else left,
        if (mask and 2 != 0) 0 else top,
        if (mask and 4 != 0) 0 else right,
        if (mask and 8 != 0) 0 else bottom
    )

// The application, as ContextProvider stored it at start-up
fun getApplication(): Application = ContextProvider.appContext as Application

fun showAliPayCancelDialog(context: Context) {
    val dialogView = AliPayCancelLayout(context)
    val builder = MaterialAlertDialogBuilder(context)
    val shape = GradientDrawable()
    shape.setColor(ContextCompat.getColor(context, 2131099677))
    // Converts 16 dp to pixels with the system density. At density 2.75, the corner radius is 44
    // px.
    shape.cornerRadius = 16 * Resources.getSystem().displayMetrics.density
    builder.setBackground(shape)
    // With cancelable off, back presses and outside taps do not close the dialog, so the layout's
    // dismiss callback is the way out.
    builder.setCancelable(false)
    builder.setView(dialogView)

    val alertDialog = builder.create()
    alertDialog.show()
    // The callback is attached after show, and it dismisses this specific dialog instance.
    dialogView.setDismissCallback {
        alertDialog.dismiss()
    }
    // The window size is set after show so that it overrides the size the dialog window applied
    // when shown.
    alertDialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * Opens the privacy policy page.
 * Uses a dedicated PrivacyActivity with URL_TYPE="PRIVACY".
 */
fun openPrivacyPage(context: Context) {
    val intent = Intent(context, PrivacyActivity::class.java).apply {
        putExtra("URL_TYPE", "PRIVACY")
    }
    context.startActivity(intent)
}

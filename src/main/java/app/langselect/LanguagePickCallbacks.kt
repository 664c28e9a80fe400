/*
 * Ends a language pick either way, and both paths go through showHint, which resets the picker to
 * its hint and releases the shared player. Success closes the dialog and hands the language and
 * length on. Failure posts its work to the layout and leaves the dialog open.
 */
package app.langselect

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import com.cydetro.record.R
import com.cydetro.record.utils.LangSelectLayout
import kotlin.jvm.internal.Ref
import widgets.ToastUtils

/**
 * The end of a pick in the language picker, on the main thread once the audio's length is read: the picker
 * shows its hint again and closes, and the chosen language and the length in ms go to the launcher.
 */
fun onLanguagePicked(
    mediaPlayer: Ref.ObjectRef<MediaPlayer?>,
    duration: Long,
    language: Any?,
    context: Context,
    launcher: (Any?, Any?) -> Unit,
    layout: LangSelectLayout
) {
    // The player is released before the dialog closes and the launcher runs, so nothing here still
    // holds it afterwards.
    showHint(mediaPlayer, layout)
    layout.dialog?.dismiss()
    launcher(language, duration)
}

/**
 * Reading the audio failed (called from the coroutine's exception handler, off the main thread): the picker
 * stays open with its hint back, and the toast says the file can't be read.
 */
fun onLanguageLoadFailed(context: Context, mediaPlayer: Ref.ObjectRef<MediaPlayer?>, layout: LangSelectLayout) {
    layout.post {
        showHint(mediaPlayer, layout)
        ToastUtils.showToast(context, R.string.audio_read_failed)
    }
}

/** Hides the progress, shows the hint and releases the player, if one was made. */
private fun showHint(mediaPlayer: Ref.ObjectRef<MediaPlayer?>, layout: LangSelectLayout) {
    layout.progressBar.visibility = View.GONE
    layout.hintText.visibility = View.VISIBLE
    // Clearing the reference after release makes a repeated call skip the player, and lets a later
    // pick create a new one.
    mediaPlayer.element?.release()
    mediaPlayer.element = null
}

/*
 * Saves the picked language index, then reads the picked audio's length with
 * MediaMetadataRetriever, then finishes the pick on the main thread through onLanguagePicked. If
 * reading fails, the exception leaves this function after the retriever is released, and
 * onLanguagePicked is not reached.
 */
package app.langselect

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.cydetro.record.utils.LangSelectLayout
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun readMediaDuration(
    layout: LangSelectLayout,
    context: Context,
    uri: Uri,
    mediaPlayer: Ref.ObjectRef<MediaPlayer?>,
    selectLanguageLauncher: (Any?, Any?) -> Unit
) {
    // The chosen index is saved before any media work, so it stays saved even if reading the
    // duration fails.
    val selectedIndex = layout.adapter.selectedIndex
    // selectedIndex must be a valid position in currentList, or the lookup just after the save
    // throws.
    MMKV.defaultMMKV().putInt("trans_language_index", selectedIndex)

    // Get selected language
    val selectedLanguage = layout.adapter.currentList[selectedIndex]

    // Get media file duration
    val retriever = MediaMetadataRetriever()
    // setDataSource reads the media, so this runs off the main thread (the caller launches it on
    // IO).
    val durationStr = try {
        retriever.setDataSource(context, uri)
        // The duration comes back as a string of milliseconds; for example, "61500" becomes 61500L
        // below.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    } finally {
        // Released in finally whether or not setDataSource or the read succeeded.
        retriever.release()
    }
    // A missing duration entry gives 0 rather than failing.
    val duration = durationStr?.toLong() ?: 0L

    // Switch back to main thread
    withContext(Dispatchers.Main) {
        onLanguagePicked(
            mediaPlayer, duration,
            selectedLanguage, context, selectLanguageLauncher, layout
        )
    }
}

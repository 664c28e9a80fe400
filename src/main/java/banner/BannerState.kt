/*
 * Decides from a Subtitle whether the banner applies. The item's title must be "en" or start with
 * "en-", and its displayName must be non-blank. A null item or a null title gives false, and
 * isShown runs the same test again later.
 */
package banner

import app.sentence.Subtitle

/**
 * When the play page shows the expert (human) transcription banner: for English records with an
 * audio file, the records whose navbar shows the expert icon.
 */
object BannerState {
    // Checked when a record is opened; the banner comes 3 s later
    @JvmStatic
    fun shouldShow(item: Subtitle?): Boolean {
        val language = item?.title ?: return false
        // "en-GB" passes and "eng" fails, because it neither equals "en" nor begins with "en-".
        return (language == "en" || language.startsWith("en-")) && !item.displayName.isNullOrBlank()
    }

    // Checked when the delay ends, on the record then open
    @JvmStatic
    fun isShown(item: Subtitle?): Boolean = shouldShow(item)
}

/*
 * A mutable holder whose callback may be replaced while capture runs.
 */
package app.capture

import app.audio.AudioConfig

/** The capture loop's format (config) and the callback it hands each chunk to. */
class RecorderSettings(@JvmField val config: AudioConfig) {
    @JvmField
    var callback: PcmListener? = null
}

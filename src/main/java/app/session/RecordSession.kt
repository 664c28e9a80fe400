/*
 * Held in two @JvmField fields that Java reads directly. The two properties read and write those
 * same fields, so the old and new names always agree.
 */
package app.session

import app.sentence.Subtitle

/** The running recording: its record (null when none runs) and when the user last started, paused or stopped it. */
object RecordSession {
    @JvmField
    var current: Subtitle? = null

    @JvmField
    var lastActionTime = 0L

    // RecordingLayout's names.
    var currentRecord: Subtitle?
        get() = current
        set(value) { current = value }

    var lastStart: Long
        get() = lastActionTime
        set(value) { lastActionTime = value }
}

/*
 * Handles the rename, delete and export results for a recording by refreshing the header, leaving
 * the screen and logging analytics events.
 */
package app.playui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import analytics.Analytics
import app.langselect.RecordActionListener
import com.cydetro.record.play.AudioPlayLayout

class FilesActionCallback(@JvmField val layout: AudioPlayLayout, @JvmField val context: Context) : RecordActionListener {
    override fun onRenamed(newName: String) {
        // Only position 0 is redrawn, with no payload, and nothing happens when the header adapter
        // is null.
        layout.headerAdapter?.let { it.notifyItemRangeChanged(0, 1, null) }
    }

    override fun onDeleted() {
        (context as AppCompatActivity).onBackPressed()
        Analytics.logEvent("filespage_delete")
    }

    override fun onExported() {
        Analytics.logEvent("filespage_export_click")
    }
}

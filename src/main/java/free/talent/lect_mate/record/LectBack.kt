/*
 * Banner callback that reaches the recording page through MainActivity's view cache.
 */
package free.talent.lect_mate.record

import android.content.Context
import com.cydetro.record.audio.view.RecordingLayout
import com.cydetro.record.home.MainActivity

/**
 * The lect_mate recording banner's app icon (LectRecordBanner): back to the running recording's
 * page in the hosting MainActivity; any other host does nothing. The activity keeps one recording
 * page, as two would each start the shared recording: the RecordingLayout it built, else this
 * edition's LectRecordingLayout, kept under the same key so that the banner and the record tab
 * open it too.
 */
fun onLectBack(context: Context) {
    val activity = context as? MainActivity ?: return
    // getOrPut builds a LectRecordingLayout only when nothing is cached under RecordingLayout's
    // class. A null container skips caching, but showView is still called.
    activity.container?.viewCache?.getOrPut(RecordingLayout::class.java) { LectRecordingLayout(activity) }
    // Looks up the page by the same class key used for caching above.
    activity.showView(RecordingLayout::class.java, null)
}

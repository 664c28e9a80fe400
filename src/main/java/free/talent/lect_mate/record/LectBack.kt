package free.talent.lect_mate.record

import android.content.Context
import com.cydetro.record.home.MainActivity

/**
 * The lect_mate recording banner's app icon (LectRecordBanner): back to the running lecture's
 * recording page in the hosting MainActivity; any other host does nothing.
 */
fun onLectBack(context: Context) {
    (context as? MainActivity)?.showView(LectRecordingLayout::class.java, null)
}

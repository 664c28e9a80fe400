/*
 * Click handler for confirming a language: it shows the progress bar, hides the hint and runs
 * readMediaDuration on the IO dispatcher in the activity's lifecycleScope. Any exception from that
 * work reaches the handler, which calls onLanguageLoadFailed. The handler gets the same context,
 * layout and mediaPlayer holder, so both paths see the same player object.
 */
package app.langselect

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.cydetro.record.utils.LangSelectLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageConfirmClickListener(
    private val layout: LangSelectLayout,
    private val context: Context,
    private val mediaPlayer: Ref.ObjectRef<MediaPlayer?>,
    private val uri: Uri,
    private val selectLanguageLauncher: (Any?, Any?) -> Unit
) : (View) -> Unit{
    override fun invoke(view: View) {
        layout.progressBar.visibility = View.VISIBLE
        layout.hintText.visibility = View.INVISIBLE

        // The cast needs the context to be a ComponentActivity; any other context throws
        // ClassCastException here.
        val activity = context as ComponentActivity

        val scope = activity.lifecycleScope

        // Handles failures of the background work
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            onLanguageLoadFailed(context, mediaPlayer, layout)
        }

        scope.launch(Dispatchers.IO + errorHandler) {
            readMediaDuration(
                layout,
                context,
                uri,
                mediaPlayer,
                selectLanguageLauncher
            )
        }
    }
}

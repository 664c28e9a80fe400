/*
 * A stateless function that the More page runs with a context.
 */
package app.settings.ui

import android.content.Context
import app.home.ui.ShowFileSharePopupAction

/**
 * The More page's help row: shows the app's help sheet, which tells how to share an audio file
 * into the app to have it transcribed.
 */
object OpenHelpAction : (Context) -> Unit {
    override fun invoke(context: Context) {
        // Builds a new ShowFileSharePopupAction on each call and runs it at once.
        ShowFileSharePopupAction(context).invoke()
    }
}

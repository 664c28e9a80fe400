/*
 * Sets whether the status bar draws dark icons, through the window's insets controller.
 */
package systembars

import android.view.Window
import androidx.core.view.WindowCompat

/** The system bars' icon colour: dark icons on a light bar when lightStatus is set. */
object StatusBarHelper {
    @JvmStatic
    fun setLightBars(window: Window, lightStatus: Boolean) {
        // true asks for dark icons, and false asks for light ones.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatus
    }
}

/*
 * Styles a MaterialButton with the upgrade text at 13sp, 20dp rounded corners, a white background
 * tint, and text in the accent colour from the given context.
 */
package styles

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.cydetro.record.R
import com.google.android.material.button.MaterialButton
import views.dp

/**
 * The lect_mate usage card's choose-plan button (LectVipStatusLayout): white on the card's picture,
 * with the accent colour for its text.
 */
class UpgradeButtonStyle(private val context: Context) : (MaterialButton) -> Unit {
    override fun invoke(button: MaterialButton) {
        button.setText(R.string.upgrade_to_pro)
        button.textSize = 13f
        // All-caps is turned off so the text shows as written rather than in capitals.
        button.isAllCaps = false
        button.cornerRadius = dp(20)
        button.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        button.setTextColor(ContextCompat.getColor(context, R.color.accent))
    }
}

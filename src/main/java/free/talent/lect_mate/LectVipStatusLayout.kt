package free.talent.lect_mate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.cydetro.record.vip.VipStatusLayout
import styles.UpgradeButtonStyle
import views.dp
import views.dpF
import views.drawable
import views.materialButton

/**
 * VIP status layout with a rounded bitmap background, a white progress tint and its own choose-plan button.
 */
class LectVipStatusLayout(context: Context) : VipStatusLayout(context) {

	override val btnChoosePlan = materialButton(
		height = dp(40),
		init = UpgradeButtonStyle(context),
	)

	init {
		// The literal is a Long; toInt keeps the low 32 bits, giving -1, which read as ARGB is
		// opaque white.
		pbProgress.progressTintList = ColorStateList.valueOf(0xFFFFFFFF.toInt())
		// Bitmap background with rounded corners
		val cornerRadius = dpF(16)
		// The resource must be a BitmapDrawable, otherwise this cast throws.
		val bitmap = (drawable(2131231005) as BitmapDrawable).bitmap
		background = RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
			this.cornerRadius = cornerRadius
		}
	}

	override val topInset get() = dp(12)

	override val bottomInset get() = dp(6)
}

/*
 * Shows the onboarding pages one at a time. next and previous swap the single child for the
 * neighbouring page from a fixed list, and each child is measured to the container and placed at
 * its own margins. Moving past the last page records the guide as done in MMKV, opens MainActivity
 * and finishes the activity. Going back from the first page just finishes the activity.
 */
package free.talent.lect_mate.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.children
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import com.cydetro.record.home.MainActivity
import com.cydetro.record.home.ViewContainer
import com.tencent.mmkv.MMKV
import free.talent.lect_mate.R
import views.placeView
import views.stringOf

internal class GuideViewContainer(context: Context) : ViewContainer(context) {

	private val pages: ArrayList<View>
	// Index of the shown page, -1 before the first page is shown
	private var currentIndex = -1

	override fun hasPrevious() = currentIndex > 0

	/**
	 * From the initial -1, the first call shows page 0. With seven pages, a call at index 6 ends
	 * the guide.
	 */
	override fun next() {
		if (currentIndex < pages.lastIndex) {
			removeAllViews()
			addView(pages[++currentIndex], MarginLayoutParams(MATCH_PARENT, MATCH_PARENT))
			return
		}
		// The flag is stored before MainActivity starts. The hard Activity cast below throws if
		// the context is not an Activity.
		MMKV.defaultMMKV().putBoolean("new_user_guide", true)
		Intent(context, MainActivity::class.java)
			.putExtra("IS_FIRST_START_KEY", true)
			.also(context::startActivity)
		(context as Activity).finish()
	}

	/**
	 * At index 0 or -1 this finishes the host. The as? cast skips that step when the context is
	 * not an Activity.
	 */
	override fun previous() {
		if (hasPrevious()) {
			removeAllViews()
			addView(pages[--currentIndex], MarginLayoutParams(MATCH_PARENT, MATCH_PARENT))
		} else {
			(context as? Activity)?.finish()
		}
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		children.forEach { placeView(it.marginLeft, it.marginTop, Gravity.START, it) }
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		children.forEach { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }

		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
	}

	init {
		pages = ArrayList<View>().apply {
			this += WelcomeLayout(context)
			this += IntroduceLayout(context).apply {
				titleText.text = stringOf(R.string.guide_record_title)
				descText.text = stringOf(R.string.guide_record_content)
				videoView.setVideoURI(buildResourceUri(R.raw.video_record))
			}
			this += IntroduceLayout(context).apply {
				titleText.text = stringOf(R.string.guide_translate_title)
				descText.text = stringOf(R.string.guide_translate_content)
				videoView.setVideoURI(buildResourceUri(R.raw.video_translate))
			}
			this += GuideRateLayout(context)
			this += PrivacyLayout(context)
			this += SubjectSelectorLayout(context)
			this += SubjectAppearanceLayout(context)
		}
		id = R.id.container_view
	}
}

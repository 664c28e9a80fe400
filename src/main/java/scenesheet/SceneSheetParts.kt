/*
 * Function objects that each take one view of the scene sheet and configure it. SceneListInit
 * installs the layout's sceneAdapter and routes a tapped row to pickScene. SceneObserver passes a
 * pick to sceneAdapter.select so the row is marked, and DoneButtonInit calls confirmScene. The
 * adapter reads its scenes from resources only once attached to a RecyclerView, so it reports zero
 * rows before then.
 */
package scenesheet

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydetro.record.R
import free.talent.lect_mate.scene.SceneBottomSheetLayout
import views.ViewUtils
import views.dp
import views.onClick

// The lect_mate scene sheet's parts (SceneBottomSheetLayout): its title, subtitle, the list of
// scenes (R.array.scene_names) and the Done button under it.

private fun AppCompatTextView.margins(left: Int, top: Int, right: Int, bottom: Int) =
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)

/**
 * Keeps no state, so the private constructor and INSTANCE give one shared object.
 */
class TitleViewInit private constructor() : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.setText(R.string.scene_title)
        view.textSize = 18f
        view.setTypeface(view.typeface, Typeface.BOLD)
        view.setTextColor(ViewUtils.color(view, R.color.text_title))
        // The margins helper does nothing if the layout params are absent or are not margin
        // params, since its safe cast yields null.
        view.margins(dp(16), dp(20), dp(16), 0)
    }

    companion object {
        @JvmField val INSTANCE = TitleViewInit()
    }
}

/**
 * Keeps no state and is shared through INSTANCE, like TitleViewInit.
 */
class SubtitleViewInit private constructor() : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.setText(R.string.scene_subtitle)
        view.textSize = 14f
        view.setTextColor(ViewUtils.color(view, R.color.text_secondary))
        view.margins(dp(16), dp(4), dp(16), 0)
    }

    companion object {
        @JvmField val INSTANCE = SubtitleViewInit()
    }
}

/** The scene list: one row a scene, the sheet's pending pick marked; a tap picks the row's scene. */
class SceneAdapter : RecyclerView.Adapter<SceneAdapter.Holder>() {

    /**
     * The row's text view is the whole item view; no wrapper layout is created.
     */
    class Holder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)

    /** Set by SceneListInit: what a tapped row's scene goes to. */
    var onPick: (String) -> Unit = {}
    /**
     * Null marks no row.
     */
    private var selected: String? = null
    /**
     * Empty until onAttachedToRecyclerView loads it, so getItemCount is 0 until then.
     */
    private var scenes: Array<String> = emptyArray()

    /** Marks the row of this scene (none for null). */
    fun select(scene: String?) {
        selected = scene
        // Rebinds every row, since both the previously marked row and the new one must change.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Loaded from the RecyclerView's resources on each attach, then all rows are rebound.
        scenes = recyclerView.resources.getStringArray(R.array.scene_names)
        notifyDataSetChanged()
    }

    override fun getItemCount() = scenes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = AppCompatTextView(parent.context)
        // Fixed 48dp rows that span the list's width.
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48))
        text.gravity = Gravity.CENTER_VERTICAL
        text.setPadding(dp(16), 0, dp(16), 0)
        text.textSize = 16f
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val scene = scenes[position]
        val view = holder.textView
        view.text = scene
        // Compared by string, so two equal names in the array would both be marked.
        val picked = scene == selected
        view.setTextColor(ViewUtils.color(view, if (picked) R.color.accent else R.color.text_title))
        // 0 is a fully transparent colour; it clears a highlight left on this recycled view by an
        // earlier bind.
        view.setBackgroundColor(if (picked) ViewUtils.color(view, R.color.app_theme_primary_subtle) else 0)
        // Set on every bind so a recycled view reports its current scene, not the one it showed
        // before.
        view.setOnClickListener { onPick(scene) }
    }
}

/** The list fills the sheet's width under the subtitle; a tapped scene becomes the sheet's pick. */
class SceneListInit(private val context: Context, private val layout: SceneBottomSheetLayout) : (RecyclerView) -> Unit {
    override fun invoke(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(context)
        // The adapter belongs to the layout, so SceneObserver's select reaches the same instance
        // the list shows. onPick is set here, before any row can be tapped.
        view.adapter = layout.sceneAdapter.also { it.onPick = layout::pickScene }
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dp(12)
    }
}

/** A new pick marks its row. */
class SceneObserver(private val layout: SceneBottomSheetLayout) : (String?) -> Unit {
    /**
     * A null scene is passed through, which clears the mark.
     */
    override fun invoke(scene: String?) = layout.sceneAdapter.select(scene)
}

/** Done: keeps the pick as the scene and closes the sheet. */
class DoneButtonInit(private val layout: SceneBottomSheetLayout) : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.setText(R.string.done)
        view.textSize = 16f
        view.gravity = Gravity.CENTER
        view.setTextColor(ViewUtils.color(view, R.color.accent))
        // The click does nothing but call confirmScene; the pick itself lives in the layout.
        view.onClick { layout.confirmScene() }
    }
}

/*
 * Shows a bottom sheet for choosing a scene, with a title, a subtitle, a scene list and a done
 * button stacked from top to bottom. The activity's MainViewModel holds two values: the committed
 * scene and a pending selectedScene. Opening the sheet copies the committed scene into the pending
 * one, list taps through pickScene change only the pending value, and confirmScene copies it back
 * before running the dismiss callback. Measuring adds up the children's heights, and layout places
 * each child below the one before it.
 */
package free.talent.lect_mate.scene

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.widget.LifecycleViewGroup
import app.home.ui.EmptyAction as DefaultDismissCallback
import scenesheet.DoneButtonInit
import app.home.FunctionObserverAdapter as ObserverAdapter
import scenesheet.SceneListInit
import scenesheet.SceneAdapter
import scenesheet.SceneObserver
import scenesheet.SubtitleViewInit
import scenesheet.TitleViewInit
import app.home.ContextRepositoryProvider as ViewModelFactoryProducer
import views.addRecyclerView
import views.addTextView
import views.dp
import views.dpF
import views.ViewUtils
import androidx.core.view.children

class SceneBottomSheetLayout(context: Context) : LifecycleViewGroup(context) {

    // The view model is shared with the hosting activity.
    private val viewModel: MainViewModel by run {
        val factoryProducer = ViewModelFactoryProducer(context)
        // The cast throws ClassCastException unless the view is created with a ComponentActivity
        // context.
        val activity = this.context as ComponentActivity
        activity.viewModels<MainViewModel>(factoryProducer = factoryProducer)
    }

    private val sceneItems = SceneAdapter()

    /**
     * Until setDismissCallback replaces it, confirmScene runs this default.
     */
    private var dismissCallback: () -> Unit = DefaultDismissCallback.INSTANCE

    /**
     * Children are added in declaration order, and onLayout stacks them in that same top-to-bottom
     * order.
     */
    private val titleView = addTextView(this, -1, 0, TitleViewInit.INSTANCE, 6)

    private val subtitleView = addTextView(this, -1, 0, SubtitleViewInit.INSTANCE, 6)

    private val recyclerView = addRecyclerView(this, -1, 0, SceneListInit(context, this), 6)

    private val footerView = addTextView(this, -1, dp(52), DoneButtonInit(this), 4)

    init {
        val color = ViewUtils.getColor(this, 2131100488)
        val radius = dpF(18)
        val shape = GradientDrawable()
        shape.setColor(color)
        // Only the top corners are rounded.
        shape.cornerRadii =
            floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f,
                0f,
                0f,
                0f,
            )
        background = shape

        // Seeding the pending pick from the committed scene before observing means the observer's
        // first value is the scene already in use.
        viewModel.selectedScene.value = viewModel.scene
        viewModel.selectedScene.observe(
            this,
            ObserverAdapter(SceneObserver(this)),
        )
    }

    // Stacks the children vertically, each one below the previous.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        ViewUtils.layoutAt(
            (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            Gravity.START,
            titleView,
        )
        // Each child's y is its own top margin plus the previous child's bottom, so a title ending
        // at 40px and a subtitle top margin of 8px put the subtitle's top at 48.
        ViewUtils.layoutAt(
            (subtitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            ((subtitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + titleView.bottom,
            Gravity.START,
            subtitleView,
        )
        ViewUtils.layoutAt(
            (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + subtitleView.bottom,
            Gravity.START,
            recyclerView,
        )
        ViewUtils.layoutAt(
            (footerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            ((footerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + recyclerView.bottom,
            Gravity.START,
            footerView,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (child in children) {
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }

        var measuredHeight = 0
        // The requested height is the plain sum of every child's measured height plus its vertical
        // margins.
        for (child in children) {
            measuredHeight += ViewUtils.measuredHeightWithMargins(child)
        }

        // resolveSize limits the sum to the parent's spec, so a 600px sum under an AT_MOST 500
        // spec gives 500.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(measuredHeight, heightMeasureSpec))
    }

    /** The scene list's adapter (SceneListInit, SceneObserver). */
    val sceneAdapter get() = sceneItems

    /** A tapped scene becomes the sheet's pick. */
    fun pickScene(scene: String) {
        // Only the pending value changes here, and viewModel.scene keeps its old value until
        // confirmScene runs.
        viewModel.selectedScene.value = scene
    }

    /** Done: the pick is kept as the scene, then the sheet's dismiss callback runs. */
    fun confirmScene() {
        // The pick is committed before dismissCallback runs, so anything the callback reads from
        // the view model already holds the new scene.
        viewModel.scene = viewModel.selectedScene.value
        dismissCallback()
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }
}

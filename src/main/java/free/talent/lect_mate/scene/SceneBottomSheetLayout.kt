package free.talent.lect_mate.scene

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.widget.LifecycleViewGroup
import scenesheet.CreationExtrasProducer
import scenesheet.DefaultDismissCallback
import scenesheet.FooterViewInit
import scenesheet.ObserverAdapter
import scenesheet.RecyclerViewInit
import scenesheet.SceneAdapter
import scenesheet.SceneObserver
import scenesheet.SubtitleViewInit
import scenesheet.TitleViewInit
import scenesheet.ViewModelFactoryProducer
import scenesheet.ViewModelStoreProducer
import uiutil.DimenUtils
import uiutil.ViewUtils
import viewgroup.ChildIterable

class SceneBottomSheetLayout(context: Context) : LifecycleViewGroup(context) {

    // The view model is shared with the hosting activity.
    private val viewModel: MainViewModel by run {
        val factoryProducer = ViewModelFactoryProducer(context)
        // The cast runs while the view is constructed, so creating this layout with a context that
        // is not a ComponentActivity throws ClassCastException.
        val activity = this.context as ComponentActivity
        ViewModelLazy(
            MainViewModel::class,
            ViewModelStoreProducer(activity),
            factoryProducer,
            CreationExtrasProducer(null, activity),
        )
    }

    private val sceneItems = SceneAdapter()

    private var dismissCallback: () -> Unit = DefaultDismissCallback.INSTANCE

    private val titleView = DimenUtils.addTextView(this, -1, 0, TitleViewInit.INSTANCE, 6)

    private val subtitleView = DimenUtils.addTextView(this, -1, 0, SubtitleViewInit.INSTANCE, 6)

    private val recyclerView = DimenUtils.addRecyclerView(this, -1, 0, RecyclerViewInit(context, this), 6)

    private val footerView = DimenUtils.addTextView(this, -1, DimenUtils.dp(52), FooterViewInit(this), 4)

    init {
        val c = ViewUtils.getColor(this, 2131100488)
        val rad = DimenUtils.dpFloat(18)
        val shape = GradientDrawable()
        shape.setColor(c)
        shape.orientation
        // Only the top corners are rounded.
        shape.cornerRadii =
            floatArrayOf(
                rad,
                rad,
                rad,
                rad,
                0f,
                0f,
                0f,
                0f,
            )
        background = shape

        viewModel.selectedScene.i(viewModel.scene)
        viewModel.selectedScene.observe(
            this,
            ObserverAdapter(SceneObserver(this)),
        )
    }

    // Stacks the children vertically, each one below the previous.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Offsets come only from each child's own margins, and this layout's padding is not
        // applied.
        ViewUtils.layoutAt(
            (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            gravity = 8388611,
            view = titleView,
        )
        // The top margin is added to the previous child's bottom, so a title ending at 60 with a
        // subtitle margin of 8 puts the subtitle's top at 68.
        ViewUtils.layoutAt(
            (subtitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            ((subtitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + titleView.bottom,
            gravity = 8388611,
            view = subtitleView,
        )
        ViewUtils.layoutAt(
            (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + subtitleView.bottom,
            gravity = 8388611,
            view = recyclerView,
        )
        ViewUtils.layoutAt(
            (footerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            ((footerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + recyclerView.bottom,
            gravity = 8388611,
            view = footerView,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (child in ChildIterable(this)) {
            // Each child gets the full height spec with zero height used, so the children are
            // measured independently and their sum can exceed the parent's limit.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }

        var measuredHeight = 0
        for (child in ChildIterable(this)) {
            measuredHeight += ViewUtils.measuredHeightWithMargins(child)
        }

        // resolveSize clamps the stacked total to the spec, so heights 40, 24, 300 and 52 sum to
        // 416 but become 400 under an AT_MOST 400 spec.
        setMeasuredDimension(widthMeasureSpec, View.resolveSize(measuredHeight, heightMeasureSpec))
    }

    fun setDismissCallback(callback: () -> Unit) {
        // Only one callback is kept, and a later call replaces the earlier one.
        dismissCallback = callback
    }
}

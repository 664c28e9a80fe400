/*
 * Builds child views into hand-written layouts, positions and measures them, and wraps small
 * resource, toast, keyboard and background tasks as extensions. Every builder goes through add,
 * which sets fresh margin layout params before running the caller's init, so init can read or
 * change size and margins before the child joins the receiver. Placement and the mask-based
 * creation forms pass their work to ViewUtils and ToastUtils. The margin and size helpers read
 * measured values, so their numbers are meaningful only after a measure pass. Several functions
 * are aliases that end in the same call.
 */
package views

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydetro.common.ContextProvider
import com.google.android.material.button.MaterialButton
import widgets.ToastUtils
import java.io.File

// View builders, placement and size helpers of the hand-written layouts. A builder gives the child
// MarginLayoutParams of the given size, runs init on it and adds it to the receiver. The init
// types return Any? so that Java init lambdas (raw Function1) are accepted as well.

private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Order matters here. Layout params are set first so init can adjust margins through them, and
 * addView runs last so the child is added as init left it. The same view is returned for chaining.
 */
private fun <T : View> ViewGroup.add(view: T, width: Int, height: Int, init: T.() -> Any?): T {
    view.layoutParams = ViewGroup.MarginLayoutParams(width, height)
    view.init()
    addView(view)
    return view
}

fun ViewGroup.textView(width: Int = WRAP, height: Int = WRAP, init: AppCompatTextView.() -> Any?): AppCompatTextView =
    add(AppCompatTextView(context), width, height, init)

fun ViewGroup.imageView(width: Int = WRAP, height: Int = WRAP, init: AppCompatImageView.() -> Any?): AppCompatImageView =
    add(AppCompatImageView(context), width, height, init)

/**
 * A plain View has no default size here, unlike the other builders, so width and height must both
 * be given.
 */
fun ViewGroup.view(width: Int, height: Int, init: View.() -> Any?): View = add(View(context), width, height, init)

/** A vertical list filling the receiver unless sizes are given or init sets another layout manager (as ToastUtils.createRecyclerView). */
fun ViewGroup.recyclerView(width: Int = MATCH, height: Int = MATCH, init: RecyclerView.() -> Any?): RecyclerView =
    add(RecyclerView(context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context) }, width, height, init)

fun ViewGroup.materialButton(width: Int = WRAP, height: Int = WRAP, init: MaterialButton.() -> Any?): MaterialButton =
    add(MaterialButton(context), width, height, init)

/** Back arrow that finishes the screen through the activity's back handling. */
fun ViewGroup.backButton(): AppCompatImageView = imageView {
    // Uses the AppCompat back-arrow drawable with 8 dp padding on every side, so the touch area
    // reaches beyond the icon itself.
    setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    val padding = 8.dp
    setPadding(padding, padding, padding, padding)
    // The as? cast gives null for a context that is not an Activity, and the click then does
    // nothing.
    setOnClickListener { (context as? Activity)?.onBackPressed() }
}

// (parent, width, height, init, mask) forms: mask bit 1 = default width, 2 = default height,
// 4 = add to parent (see widgets.ToastUtils).
fun addTextView(parent: ViewGroup, width: Int, height: Int, init: AppCompatTextView.() -> Any?, mask: Int): AppCompatTextView =
    ToastUtils.createTextView(parent, width, height, init, mask)

/** A text view of the given size for a list row: added to the receiver only when attach is true. */
fun ViewGroup.createTextView(width: Int, height: Int, attach: Boolean, init: AppCompatTextView.() -> Any?): AppCompatTextView =
    ToastUtils.createTextView(this, width, height, attach, init)

/**
 * Uses the same mask convention as addTextView and hands everything to ToastUtils.createImageView.
 */
fun addImageView(parent: ViewGroup, width: Int, height: Int, init: AppCompatImageView.() -> Any?, mask: Int): AppCompatImageView =
    ToastUtils.createImageView(parent, width, height, init, mask)

/**
 * The mask is read here rather than in ToastUtils. Bit 1 replaces the width with MATCH_PARENT and
 * bit 2 replaces the height; bit 4 is not read, and the list is always added. For example, mask 3
 * with width 200 and height 50 gives MATCH_PARENT by MATCH_PARENT.
 */
fun addRecyclerView(parent: ViewGroup, width: Int, height: Int, init: RecyclerView.() -> Any?, mask: Int): RecyclerView =
    parent.recyclerView(if (mask and 1 != 0) MATCH else width, if (mask and 2 != 0) MATCH else height, init)

fun ViewGroup.addViewIfAbsent(view: View) {
    // The parent is compared by reference, so a second call with a view already in this group adds
    // nothing.
    if (view.parent !== this) addView(view)
}

/** addViewIfAbsent for a view that may not exist yet (null adds nothing). */
fun ViewGroup.addIfAbsent(view: View?) {
    if (view != null) addViewIfAbsent(view)
}

fun View.setVisible(visible: Boolean) {
    // Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Creates the file a new recording in the given format ("wav") is written to, in the app's external "audio" folder. */
fun View.createAudioFile(format: String): File =
    File(context.getExternalFilesDir("audio") ?: context.filesDir, "${System.currentTimeMillis()}.$format")

// Placement with the measured size, by gravity inside the parent as ViewUtils.placeAt does it.

fun View.placeView(posX: Int, posY: Int, gravity: Int) = ViewUtils.placeAt(this, posX, posY, gravity)

/**
 * Receiver-less form that takes the view last. It, place and layoutWithGravity all end in the same
 * ViewUtils.placeAt call.
 */
fun placeView(posX: Int, posY: Int, gravity: Int, view: View) = view.placeView(posX, posY, gravity)

fun View.place(posX: Int, posY: Int, gravity: Int) = placeView(posX, posY, gravity)

fun View.layoutWithGravity(posX: Int, posY: Int, gravity: Int) = placeView(posX, posY, gravity)

/**
 * Uses the placeAt form without gravity; setPosition and setOffset are aliases of it.
 */
fun View.layoutAt(x: Int, y: Int) = ViewUtils.placeAt(this, x, y)

fun View.setPosition(x: Int, y: Int) = layoutAt(x, y)

fun View.setOffset(x: Int, y: Int) = layoutAt(x, y)

// Sizes and margins (margins are 0 without MarginLayoutParams).

private val View.margins get() = layoutParams as? ViewGroup.MarginLayoutParams

/**
 * Each margin goes through the MarginLayoutParams cast and is 0 for other params or none.
 */
val View.leftMargin get() = margins?.leftMargin ?: 0

val View.topMargin get() = margins?.topMargin ?: 0

val View.rightMargin get() = margins?.rightMargin ?: 0

fun View.measuredWidthWithMargins() = measuredWidth + leftMargin + rightMargin

/**
 * bottomMargin has no property of its own here, so it is read inline. A measured height of 40 with
 * top 8 and bottom 4 gives 52.
 */
fun View.measuredHeightWithMargins() = measuredHeight + topMargin + (margins?.bottomMargin ?: 0)

val View.heightWithMargins get() = measuredHeightWithMargins()

/** The measured height with margins, 0 for a view that does not exist. */
fun View?.heightWithMargins(): Int = this?.measuredHeightWithMargins() ?: 0

fun View.fullWidth() = measuredWidthWithMargins()

fun View.fullHeight() = measuredHeightWithMargins()

fun heightOf(view: View) = view.measuredHeight

/**
 * Integer division drops an odd pixel, so a measured width of 101 gives 50.
 */
val View.halfWidth get() = measuredWidth / 2

val View.halfHeight get() = measuredHeight / 2

/**
 * Combines the laid-out top edge with the measured height, giving the vertical centre in parent
 * coordinates once layout has run.
 */
val View.centerY get() = top + measuredHeight / 2

val View.rightEdge get() = right

fun View.bottomEdge() = bottom

fun View.rightWithMargin() = right + rightMargin

// dp without a context uses the system density.

fun dp(value: Number): Int = ViewUtils.dp(value.toDouble())

/**
 * Scales by the system density, not the view's own resources, and stays fractional unlike dp. For
 * example, 8 at density 2.75 gives 22.0f.
 */
fun dpF(value: Number): Float = value.toFloat() * Resources.getSystem().displayMetrics.density

val Number.dp: Int get() = dp(this)

val Number.dpF: Float get() = dpF(this)

/**
 * 600 is compared with smallestScreenWidthDp, the shorter screen side in dp, so rotating the
 * device does not change the result.
 */
fun isLargeScreen(view: View) = view.resources.configuration.smallestScreenWidthDp >= 600

// Resources.

fun View.color(id: Int) = ContextCompat.getColor(context, id)

fun View.drawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.stringOf(id: Int): String = context.getString(id)

// Look and behaviour.

/** Rounded background: a fill colour and, when strokeWidth > 0, a border of strokeColor. */
fun View.setRoundBackground(radius: Float, strokeWidth: Int = 0, strokeColor: Int = 0, fillColor: Int = Color.TRANSPARENT) {
    background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(fillColor)
        // With the default strokeWidth of 0 no border is drawn and strokeColor is ignored.
        // Together with the transparent default fill, only the rounded shape remains.
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }
}

fun clipToCircle(view: View) {
    view.outlineProvider = object : ViewOutlineProvider() {
        // The oval spans the view's current bounds, so it is a circle only when width equals
        // height.
        override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
    }
    // Without clipToOutline the outline only shapes shadows. Enabling it clips drawing to the
    // oval.
    view.clipToOutline = true
}

/**
 * The listener's return value is discarded, so lambdas of any result type fit; setClickDelegate is
 * an alias.
 */
fun View.onClick(listener: (View) -> Any?) = setOnClickListener { listener(it) }

fun View.setClickDelegate(listener: (View) -> Any?) = onClick(listener)

/** ViewUtils.applyRipple as an extension: the bounded ripple of a tappable row. */
fun View.addRipple() = ViewUtils.applyRipple(this)

/**
 * Focus is requested before showSoftInput, which targets this view. If the service lookup fails
 * the cast, the keyboard is skipped without an error.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    (context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Shows a short toast from a string resource, using the view's own context.
 */
fun View.showToast(resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()

/** For callers without a view: uses the application context. */
fun showToast(message: String) = Toast.makeText(ContextProvider.appContext, message, Toast.LENGTH_SHORT).show()

/** When a page leaves the screen, the soft keyboard it may have opened (a rename dialog) goes too. */
fun Context.cleanUpOnDetach() {
    // Returns early when the context is not an Activity or nothing has focus. The focused view's
    // window token tells the input method which window's keyboard to hide.
    val focus = (this as? Activity)?.currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
}

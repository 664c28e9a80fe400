/*
 * Lays out by hand a screen showing an audio's author and duration, one line of text input, a
 * price quote and a submit button, under a back button and title. Data comes from the
 * activity-scoped TranscriptionViewModel: setAudio and setPrice write audio and price into the
 * value labels, while loading, enabled and error states go to listener objects. applyLayoutParams
 * sets margins and orientation-dependent widths at construction and on each configuration change.
 * onMeasure then measures the children with those margins, and onLayout stacks the rows, as one
 * column in portrait or two in landscape, shrinking vertical margins when space runs short.
 */
package com.cydetro.record.human

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.lifecycle.Observer
import views.materialButton
import loading.LoadingDialog
import app.langselect.AppUtilsKt.formatDateTime
import app.langselect.AppUtilsKt.formatDuration
import app.sentence.Subtitle
import app.util.isLandscape
import app.util.screenWidth
import app.util.setViewMargins as setMargins
import transcribe.ChildFilter
import transcribe.ErrorMessageListener
import transcribe.EditorActionListener
import transcribe.EnabledChangeListener
import transcribe.IconInit
import transcribe.LabelInit
import transcribe.LoadingChangeListener
import app.order.PriceEstimate as PriceInfo
import transcribe.PriceLabelInit
import transcribe.SubmitClick
import transcribe.TitleLabelInit
import transcribe.TranscriptionViewModel
import views.centerY
import views.color
import views.dp
import views.dpF
import views.halfHeight
import views.halfWidth
import views.heightWithMargins
import views.backButton
import views.place
import views.setRoundBackground
import views.imageView
import views.textView
import kotlin.math.roundToInt

class HumanTranscriptionLayout(context: Context) : ViewGroup(context) {

    /**
     * The view model is scoped to the hosting activity, so the context must be a
     * ComponentActivity; the observers in init also use that activity as lifecycle owner.
     */
    private val viewModel: TranscriptionViewModel by (context as ComponentActivity).viewModels()
    @JvmField var audio: Subtitle? = null
    val headerIcon = backButton()
    val titleLabel = textView(init = TitleLabelInit)
    /**
     * The field adds itself to this layout inside apply, so it becomes a child before the labels
     * built below; it is also slot 9 of labels, placed under the title at slot 8.
     */
    val inputField = AppCompatEditText(context).apply {
        setRoundBackground(5.dpF, 1.dp, color(2131099691))
        setHint(2131886368)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(16.dp, 0, 16.dp, 0)
        setTextColor(color(2131100424))
        setHintTextColor(color(2131100427))
        textSize = 16f
        this@HumanTranscriptionLayout.addView(this)
        setSingleLine(true)
        imeOptions = EditorInfo.IME_ACTION_DONE
        setOnEditorActionListener(EditorActionListener(this))
    }

    val priceLabel = createLabel(height = 48.dp)
    val priceDetailLabel = createLabel(height = 40.dp)

    // Title labels sit at even indices, their values at the following odd index.
    val labels = arrayOf<TextView>(
        createStringLabel(2131886369),
        createLabel(),
        createStringLabel(2131886364),
        createLabel(),
        createStringLabel(2131886371),
        createLabel(2131886313),
        createStringLabel(2131886370),
        createLabel(2131886365),
        createStringLabel(2131886367),
        inputField,
        createStringLabel(2131886366),
        priceLabel,
        createStringLabel(2131886373),
        priceDetailLabel
    )
    val footerIcon = imageView(init = IconInit)
    val submitButton = materialButton(init = SubmitClick(this))
    val loadingDialog = LoadingDialog(context)

    init {
        // Margins and widths must exist before the first measure pass, because onMeasure and
        // onLayout read them.
        applyLayoutParams()
        val activity = context as ComponentActivity
        viewModel.audio.observe(activity) { setAudio(it) }
        viewModel.price.observe(activity) { setPrice(it) }
        viewModel.loading.observe(activity, Observer(LoadingChangeListener(this, context)))
        viewModel.enabled.observe(activity, Observer(EnabledChangeListener(this)))
        viewModel.errorMessage.observe(activity, Observer(ErrorMessageListener(this)))
    }

    private fun setAudio(audio: Subtitle?) {
        // A null audio leaves the stored audio and both value labels unchanged; slots 1 and 3 are
        // the values beside the first two titles.
        if (audio == null) return
        this.audio = audio
        with(labels) {
            this[1].text = audio.author
            this[3].text = formatDuration(audio.duration)
        }
    }

    private fun setPrice(price: PriceInfo?) {
        // A null price keeps the previous text in both price labels.
        if (price == null) return
        val time = formatDateTime(price.time)
        val processDuration =
            context.getString(2131886363, price.processDuration)
        priceLabel.text = "$time\n$processDuration"
        priceDetailLabel.apply {
            setTextColor(color(2131100424))
            textSize = 10f
            val priceText = SpannableStringBuilder().apply {
                // The total becomes the bold first line, at 1.6 times the 10sp size; for example,
                // a price of 12.5 gives "$12.50". The second line starts with the unit price, so a
                // unitPrice of 0.75 gives "$0.75/" followed by the minute text and then the
                // minimum-price text.
                val priceString = String.format("$%.2f", price.price)
                val spannable = SpannableString(priceString)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD), 0, priceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    RelativeSizeSpan(1.6f), 0, priceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(spannable)
                append("\n")
                val minimumPriceText = context.getString(
                    2131886372, String.format("%.2f", price.minimumPrice)
                )
                val minuteText = context.getString(2131886440)
                append(String.format("$%.2f/%s, %s", price.unitPrice, minuteText, minimumPriceText))
            }
            text = priceText
        }
    }

    fun createStringLabel(@StringRes resId: Int): AppCompatTextView = textView(init = LabelInit(resId))

    fun applyLayoutParams() {
        titleLabel.setMargins(left = 40.dp)
        for (label in labels) {
            // Views are told apart by tag: 0 gets the title margins, 1 the value margins with 32dp
            // kept at the right, and any other tag keeps its margins.
            if (label.tag == 0) {
                label.setMargins(left = 32.dp, top = 22.dp)
            } else if (label.tag == 1) {
                label.setMargins(left = 4.dp, top = 22.dp, right = 32.dp)
            }
        }
        // This replaces the field's params, so its margins are set again just after. In landscape
        // the field is half the screen minus 64dp; for example, 1080px at density 2 gives 540 -
        // 128 = 412px.
        inputField.layoutParams = ViewGroup.MarginLayoutParams(
            if (inputField.isLandscape) inputField.screenWidth / 2 - 64.dp else ViewGroup.LayoutParams.MATCH_PARENT,
            48.dp
        )
        inputField.setMargins(left = 32.dp, top = 6.dp, right = 32.dp)
        // In portrait onLayout sums this icon's margins, where the -10dp bottom cancels the 10dp
        // top.
        footerIcon.setMargins(top = 10.dp, bottom = -10.dp)
        // In landscape the button is half the screen minus 32dp; with the figures above that gives
        // 540 - 64 = 476px, which fits half the width together with its 16dp side margins.
        submitButton.layoutParams = ViewGroup.MarginLayoutParams(
            if (submitButton.isLandscape) submitButton.screenWidth / 2 - 32.dp else ViewGroup.LayoutParams.MATCH_PARENT,
            48.dp
        )
        submitButton.setMargins(16.dp, 30.dp, 16.dp, 30.dp)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val height = bottom - top
        val landscape = this.isLandscape
        // Only views that stack vertically are summed: the right column plus header and button in
        // landscape, the whole form in portrait. Values at slots 1 to 7 and at slot 13 share a row
        // with their titles, so they are left out.
        val rowViews =
            if (landscape) sequenceOf<View>(
                headerIcon,
                labels[8],
                labels[9],
                labels[10],
                labels[11],
                labels[13],
                submitButton
            )
            else sequenceOf<View>(
                headerIcon,
                labels[0],
                labels[2],
                labels[4],
                labels[6],
                labels[8],
                labels[9],
                labels[10],
                labels[11],
                labels[13],
                submitButton,
                footerIcon
            )
        val childHeights = rowViews.sumOf { it.measuredHeight }
        val heightDelta = height - childHeights
        val totalMargins = rowViews.sumOf { it.marginTop + it.marginBottom }
        // Shrink the vertical margins proportionally when the content does not fit.
        if (totalMargins != 0 && heightDelta <= totalMargins) {
            // For example, a height of 1000px with children of 900px and margins of 200px gives a
            // ratio of 0.5, which halves a 22dp top margin.
            val marginRatio = heightDelta * 1f / totalMargins
            children.filter(ChildFilter(this))
                .forEach {
                    it.setMargins(
                        it.marginLeft,
                        (it.marginTop * marginRatio).roundToInt(),
                        it.marginRight,
                        (it.marginBottom * marginRatio).roundToInt()
                    )
                }
        }
        headerIcon.place(headerIcon.marginLeft, headerIcon.marginTop, Gravity.START)
        // The title is centred on the back button's vertical centre, and the label rows begin
        // below it.
        titleLabel.place(
            titleLabel.marginLeft, headerIcon.centerY - titleLabel.halfHeight, Gravity.START
        )
        var y = titleLabel.bottom
        // In landscape the second half of the labels goes into the right column.
        val nextStart = if (isLandscape) (right - left) / 2 else 0
        var start = 0
        labels.forEachIndexed { i, view ->
            if (i == 8) {
                if (isLandscape) {
                    y = titleLabel.bottom
                    footerIcon.place(
                        nextStart / 2 - footerIcon.halfWidth,
                        labels[6].bottom + footerIcon.marginTop,
                        Gravity.START
                    )
                } else {
                    y = footerIcon.heightWithMargins + y
                    footerIcon.place(
                        0,
                        labels[6].bottom + footerIcon.marginTop,
                        Gravity.CENTER_HORIZONTAL
                    )
                }
                start = nextStart
            }
            if (i % 2 == 0) {
                view.place(view.marginLeft + start, view.marginTop + y, Gravity.START)
                // Only the titles at 8 and 10 push y down, so the input field and price label go
                // below them; every other title shares its row with the value that follows.
                if (i == 8 || i == 10) {
                    y = view.bottom
                }
            } else {
                // The first argument works out to the right margin in portrait and in the right
                // column, and to half the width plus that margin for the left column in landscape.
                view.place(nextStart - start + view.marginRight, y + view.marginTop, Gravity.END)
                y = view.bottom
            }
        }
        // In landscape the button starts at the right column; in portrait it starts at its left
        // margin, below the last row.
        submitButton.place(nextStart + submitButton.marginLeft, y + submitButton.marginTop, Gravity.START)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each child is measured against the full specs, minus its own margins.
        for (child in children) {
            measureChildWithMargins(
                child, widthMeasureSpec, 0, heightMeasureSpec, 0
            )
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Re-runs applyLayoutParams so that the widths match the new orientation.
        applyLayoutParams()
    }

    /**
     * With the defaults, resource 0 is passed to PriceLabelInit and the label wraps its content;
     * priceLabel and priceDetailLabel pass fixed heights instead.
     */
    fun createLabel(
        @StringRes resId: Int = 0,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): AppCompatTextView =
        textView(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = height, init = PriceLabelInit(resId))
}

/*
 * Each class here is a function applied to one view of the order form, or an observer of the
 * shared model. SubmitClick reaches TranscriptionViewModel through viewModelOf, which takes it
 * from the hosting activity, so it and the activity share one instance. The email field feeds the
 * model. The model's loading, enabled and error values, passed to the listeners below, drive the
 * dialog, the button and the toasts.
 */
package transcribe

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import buttons.ButtonFactory
import com.cydetro.record.R
import com.cydetro.record.human.HumanTranscriptionLayout
import com.cydetro.record.human.SubmitSuccessLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import views.ViewUtils
import views.color
import views.dp

// The parts of HumanTranscriptionLayout (the human-transcription order form): its texts, its submit
// button and the observers of TranscriptionViewModel. Titles are tagged 0 and values 1, which
// applyLayoutParams reads to give them their margins.

/** The page title beside the back icon. */
object TitleLabelInit : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.setText(R.string.human_service_value)
        view.textSize = 18f
        view.setTextColor(view.color(R.color.text_title))
        // Passing the current typeface keeps its family and only adds bold.
        view.setTypeface(view.typeface, Typeface.BOLD)
    }
}

/** A row's title on the left (tag 0). */
class LabelInit(private val resId: Int) : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.tag = 0
        view.setText(resId)
        view.textSize = 14f
        view.setTextColor(view.color(R.color.text_body))
    }
}

/** A row's value on the right (tag 1), with its fixed text when resId is not 0; the others are set from the model. */
class PriceLabelInit(private val resId: Int) : (AppCompatTextView) -> Unit {
    override fun invoke(view: AppCompatTextView) {
        view.tag = 1
        // 0 is never a valid resource id, so it marks a value that has no fixed text.
        if (resId != 0) view.setText(resId)
        view.textSize = 14f
        view.setTextColor(view.color(R.color.text_primary))
        // END aligns the value to the row's right edge in left-to-right text.
        view.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }
}

/** The expert icon between the record's rows and the order's rows. */
object IconInit : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        view.setImageResource(R.drawable.ic_expert)
        // The icon must already have layout params, because their size is changed in place.
        view.layoutParams.width = dp(48)
        view.layoutParams.height = dp(48)
    }
}

/**
 * The view's context must be the ComponentActivity itself, or the cast fails. A provider on that
 * activity returns its single TranscriptionViewModel, the same one the activity uses.
 */
private fun viewModelOf(view: View) =
    ViewModelProvider(view.context as ComponentActivity)[TranscriptionViewModel::class.java]

/**
 * The submit button: the email typed into the form goes to the model as it changes, and a tap
 * shows the agreement card (SubmitSuccessLayout) in a sheet. The card's submit, once its terms are
 * agreed to (AgreeClickListener, SubmitClickListener), runs its dismiss callback: the sheet closes
 * and the order is created. The model's enabled state turns the button on.
 */
class SubmitClick(private val layout: HumanTranscriptionLayout) : (MaterialButton) -> Unit {
    override fun invoke(button: MaterialButton) {
        button.setText(R.string.human_submit)
        button.textSize = 16f
        button.isAllCaps = false
        button.setTextColor(Color.WHITE)
        button.setBackgroundColor(button.color(R.color.accent))
        button.cornerRadius = dp(24)
        // The button starts disabled and dimmed, matching EnabledChangeListener's off state, until
        // the model reports enabled.
        button.isEnabled = false
        button.alpha = 0.4f
        val viewModel = viewModelOf(layout)
        // Null text counts as empty, and each change resends the email, which recomputes the
        // model's enabled value.
        layout.inputField.doAfterTextChanged { viewModel.setEmail(it?.toString() ?: "") }
        ButtonFactory.setOnClick(button) {
            ViewUtils.hideKeyboard(layout.inputField)
            // A new sheet and a new card are made on every tap.
            val sheet = BottomSheetDialog(layout.context)
            val card = SubmitSuccessLayout(layout.context)
            // The sheet closes first, at once; submit then returns early unless the model is still
            // enabled.
            card.setDismissCallback {
                sheet.dismiss()
                viewModel.submit()
            }
            sheet.setContentView(card)
            // Opening the sheet expanded shows the whole card instead of a peek height.
            sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheet.show()
        }
    }
}

/** Done on the email field's keyboard closes the keyboard. */
class EditorActionListener(private val field: AppCompatEditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false, so the keyboard's default handling runs; only Done is
        // consumed.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        ViewUtils.hideKeyboard(field)
        field.clearFocus()
        return true
    }
}

/** The loading dialog is up while a request runs. */
class LoadingChangeListener(private val layout: HumanTranscriptionLayout, private val context: Context) :
    (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        // Any value other than true, including null, takes the dismiss path.
        if (loading == true) ButtonFactory.showDialog(layout.loadingDialog, context) else layout.loadingDialog.dismissSafely()
    }
}

/**
 * Copies the model's enabled value onto the submit button. Null counts as off and gives the same
 * dimmed alpha the button starts with.
 */
class EnabledChangeListener(private val layout: HumanTranscriptionLayout) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        layout.submitButton.isEnabled = enabled == true
        layout.submitButton.alpha = if (enabled == true) 1f else 0.4f
    }
}

/** A failed request's error is shown. */
class ErrorMessageListener(private val layout: HumanTranscriptionLayout) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // A null message, as before any failure, shows nothing; the model has already replaced
        // blank messages with a default before they reach this point.
        if (message != null) Toast.makeText(layout.context, message, Toast.LENGTH_SHORT).show()
    }
}

/** The children whose vertical margins shrink on a short screen: the shown ones but the title, which sits beside the back icon. */
class ChildFilter(private val layout: HumanTranscriptionLayout) : (View) -> Boolean {
    /**
     * !== compares identity, so only the title view itself is left out.
     */
    override fun invoke(view: View) = view.visibility != View.GONE && view !== layout.titleLabel
}

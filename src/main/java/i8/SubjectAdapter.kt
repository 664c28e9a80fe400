/*
 * Each row is one padded text view built in code, with no layout file. Binding compares the row's
 * languageId with the stored audio_language value to pick the outline and fill colours. A tap
 * hands the item to LanguageManager and then rebinds every row, so the old mark clears and the new
 * one shows. setData swaps the whole list and redraws it.
 */
package i8

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageItem
import app.language.LanguageManager
import com.cydetro.record.R
import storage.KeyValueStore
import views.ViewUtils
import views.dp
import views.dpF
import views.setRoundBackground

/**
 * The onboarding's language rows (SubjectSelectorLayout): a tap makes the row's language the audio
 * language (LanguageManager.setAudioLanguage) and marks it.
 */
class SubjectAdapter : RecyclerView.Adapter<SubjectAdapter.Holder>() {

    /**
     * The holder's only view is the row's text view itself.
     */
    class Holder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)

    private var items: List<LanguageItem> = emptyList()

    /** The list is replaced as a whole. */
    fun setData(data: List<LanguageItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = AppCompatTextView(parent.context)
        // These margin params give 16dp side insets and an 8dp gap below each row.
        text.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(dp(16), 0, dp(16), dp(8)) }
        text.setPadding(dp(16), dp(14), dp(16), dp(14))
        text.textSize = 16f
        text.setTextColor(ViewUtils.color(text, R.color.text_title))
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.textView
        view.text = item.displayName
        // The stored value is read on every bind, so whatever it holds after setAudioLanguage
        // decides which row is marked.
        val selected = item.languageId == KeyValueStore.getString("audio_language", "")
        // 12dp corners with a 1dp stroke: an accent stroke on the subtle fill when selected,
        // otherwise a divider stroke on white.
        view.setRoundBackground(
            dpF(12), dp(1),
            ViewUtils.color(view, if (selected) R.color.accent else R.color.colorDividerColor),
            ViewUtils.color(view, if (selected) R.color.app_theme_primary_subtle else R.color.colorWhite)
        )
        view.setOnClickListener {
            LanguageManager.setAudioLanguage(item)
            // Refreshes the whole list rather than two items, since the previously selected
            // position is not kept anywhere.
            notifyDataSetChanged()
        }
    }
}

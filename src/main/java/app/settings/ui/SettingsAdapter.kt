/*
 * Lists settings rows as text views with a start icon, each paired with the action for its click.
 * The activity-result callback is passed only to the audio file picker.
 */
package app.settings.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView
import views.createTextView
import views.setClickDelegate
import views.dp
import com.cydetro.record.R

class SettingsAdapter(callback: (ActivityResult) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Order matters: onBindViewHolder reads these pairs by adapter position, and the item count is
     * the array size.
     */
    @JvmField
    val items = arrayOf(
        MoreItem(2131886618, R.drawable.md_ic_voice_lines) to OpenAudioLanguageScreen.INSTANCE,
        MoreItem(2131886616, R.drawable.me_ic_event_note) to PickAudioFileHandler(callback),
        MoreItem(2131886564) to RedeemCodeDialog.INSTANCE,
        MoreItem(2131886310) to OpenRatingAction.INSTANCE,
        MoreItem(2131886546) to OpenHelpAction,
        MoreItem(2131886588) to ShareAppAction.INSTANCE,
        MoreItem(2131886608) to OpenPrivacyAction.INSTANCE,
        MoreItem(2131886107) to OpenAboutAction.INSTANCE)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder = SettingsRowViewHolder(parent.createTextView(
            -1, dp(68), false, MoreItemTextStyle.INSTANCE)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val root = (holder as SettingsRowViewHolder).itemView as TextView
        with(items[position].first) {
            root.setText(textRes)
            // Passing zero for top, end and bottom leaves only the start drawable.
            root.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        }

        // The delegate gets this adapter and the row's position, so a click can reach the matching
        // pair in items.
        root.setClickDelegate(ItemClickDelegate(this, position, root))
    }
}

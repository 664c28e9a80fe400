/*
 * Feeds the transcript list through a ListAdapter whose DiffUtil matches rows by their background
 * value and compares their contents with equals. Rows with a negative background become
 * RecordingTitle views (type 0), and all others become RecordingSentenceView (type 1). A full bind
 * sets the title's text or calls bind on the sentence view. A bind with payloads calls only
 * bindText on a sentence view, and every other case falls back to the full bind.
 */
package bus

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sentence.SentenceEntity
import com.cydetro.record.audio.view.RecordingSentenceView
import com.cydetro.record.audio.view.RecordingTitle

/**
 * The recording page's transcript list: a title row (SentenceEntity.UNSET carrying the record's
 * name, or the DEFAULT placeholder; their times are negative) followed by one RecordingSentenceView
 * per sentence. A change with a payload (SentenceRowUpdater) rebinds only the row's texts.
 */
class TranscriptAdapter : ListAdapter<SentenceEntity, RecyclerView.ViewHolder>(Diff) {
    private object Diff : DiffUtil.ItemCallback<SentenceEntity>() {
        /**
         * Two rows count as the same item when their background values match, so this value is
         * what DiffUtil tracks across moves and updates.
         */
        override fun areItemsTheSame(oldItem: SentenceEntity, newItem: SentenceEntity) =
            oldItem.background == newItem.background

        override fun areContentsTheSame(oldItem: SentenceEntity, newItem: SentenceEntity) = oldItem == newItem
    }

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (getItem(position).background < 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) RecordingTitle(parent.context) else RecordingSentenceView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A title row with a null sentence shows an empty text.
        when (val view = holder.itemView) {
            is RecordingTitle -> view.text = item.sentence ?: ""
            is RecordingSentenceView -> view.bind(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val view = holder.itemView
        // A payload on a title row, or an empty payload list, takes the full bind.
        if (payloads.isNotEmpty() && view is RecordingSentenceView) view.bindText(getItem(position)) else onBindViewHolder(holder, position)
    }
}

/*
 * DiffUtil item callback for the record list.
 */
package app.home;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.sentence.Subtitle;

/**
 * Rows of the record list are the same record when their row ids (sortOrder) match, and show the
 * same when all that RecordListAdapter binds matches: name, preview text (highlights or lines),
 * length, status, update time and the name the upload progress is kept under.
 */
public final class RecordDiffCallback extends DiffUtil.ItemCallback<Subtitle> {
    @Override
    public final boolean areItemsTheSame(Subtitle oldItem, Subtitle newItem) {
        // Matching sortOrder lets DiffUtil treat a changed row as an update or a move, rather than
        // a removal plus an insertion.
        return oldItem.sortOrder == newItem.sortOrder;
    }

    @Override
    public final boolean areContentsTheSame(Subtitle oldItem, Subtitle newItem) {
        // Nullable fields are compared with Objects.equals, while duration and sentenceCount are
        // compared with ==; any difference rebinds the row.
        return Objects.equals(oldItem.author, newItem.author) && oldItem.duration == newItem.duration
                && oldItem.sentenceCount == newItem.sentenceCount && Objects.equals(oldItem.updateTime, newItem.updateTime)
                && oldItem.getPreviewText().equals(newItem.getPreviewText())
                && Objects.equals(oldItem.getFirstName(), newItem.getFirstName());
    }
}

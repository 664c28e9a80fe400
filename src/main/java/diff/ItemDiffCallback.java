/*
 * DiffUtil callback that lets the adapter keep rows whose start time is unchanged and rebind only
 * those whose data differs.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import app.sentence.SentenceEntity;

/**
 * Compares the full-screen transcript's rows (FontSizeAdapter): a sentence is the same row when it
 * begins at the same time (background), and the same content when all its fields are equal.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<SentenceEntity> {

    @Override
    public final boolean areItemsTheSame(SentenceEntity oldItem, SentenceEntity newItem) {
        // Two sentences with equal getBackground values count as one row, so DiffUtil shows a
        // change in place instead of a removal plus an insertion.
        return oldItem.getBackground() == newItem.getBackground();
    }

    @Override
    public final boolean areContentsTheSame(SentenceEntity oldItem, SentenceEntity newItem) {
        // Called only for pairs that already passed areItemsTheSame. Returning false makes the
        // adapter rebind that row.
        return oldItem.equals(newItem);
    }
}

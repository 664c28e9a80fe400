/*
 * DiffUtil callback: a row whose code matches counts as the same row, and it is rebound only when
 * its name or label also differs.
 */
package recordutils;

import androidx.recyclerview.widget.DiffUtil;

import langselect.LanguageOption;

/**
 * Compares the language picker's rows (LanguageOption): the same code is the same row, and the same
 * code, name and label the same content.
 */
public final class LanguageItems extends DiffUtil.ItemCallback<LanguageOption> {

    @Override
    public final boolean areItemsTheSame(LanguageOption oldItem, LanguageOption newItem) {
        return oldItem.code.equals(newItem.code);
    }

    @Override
    public final boolean areContentsTheSame(LanguageOption oldItem, LanguageOption newItem) {
        // Example: same code with a new label means the same item with changed content, so
        // DiffUtil rebinds the row in place.
        return oldItem.code.equals(newItem.code) && oldItem.name.equals(newItem.name) && oldItem.label.equals(newItem.label);
    }
}

/*
 * Shows a list of SentenceEntity items as plain text rows whose text size follows the shared
 * fontSize field. FontSizeItemSetup styles each new row TextView, and TextViewHolder wraps it.
 * Binding reapplies fontSize and writes the row's text. Changing fontSize alone does not resize
 * rows already on screen; they need a rebind, such as the notifyDataSetChanged call in
 * FontSizeProgressHandler.
 */
package recordingui;

import kotlin.collections.CollectionsKt;

import diff.ItemDiffCallback;

import app.sentence.SentenceEntity;

import widgets.ToastUtils;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

public final class FontSizeAdapter extends ListAdapter {
    public static final FontSizeAdapterCompanion companion = new FontSizeAdapterCompanion(null);
    /**
     * Starts at 21, the bottom of the 21..40 range that FontSizeProgressHandler maps seek progress
     * into.
     */
    public float fontSize = 21.0F;

    public FontSizeAdapter() {
        super(new ItemDiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        var view = ToastUtils.textView(parent, 0, 0, new FontSizeItemSetup(this), 3);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        var textView = ((TextViewHolder) holder).textView;
        float textSize = textView.getTextSize();
        float sizeNeed = this.fontSize;
        if (textSize != sizeNeed) {
            textView.setTextSize(sizeNeed);
        }

        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // getOrNull gives null for an index outside the current list; then sentence and
        // translation both stay null and setText receives null.
        var sentenceEntity = (SentenceEntity) CollectionsKt.getOrNull(currentList, i);
        String sentence = null;
        if (sentenceEntity != null) {
            sentence = sentenceEntity.getSentence();
        }
        // A translation (the live translation's) stands on its own line under the sentence.
        String translation = sentenceEntity != null ? sentenceEntity.getTranslation() : null;
        // An empty translation adds nothing. For example, sentence "Hi" with translation "Hola"
        // becomes "Hi\nHola".
        if (translation != null && translation.length() != 0) {
            sentence = sentence + "\n" + translation;
        }
        textView.setText(sentence);
    }
}

/*
 * Feeds a RecyclerView with one AudioPlayItemLayout row per sentence of the Subtitle given at
 * construction. Each row shows a formatted duration from the sentence's getBackground() value, the
 * sentence and its translation. The row at selectedPosition is drawn active. ScrollToIndexHandler
 * sets selectedPosition and then sends Boolean payloads, so moving the highlight repaints only
 * that state instead of rebinding the row.
 */
package app.playui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import app.langselect.AppUtilsKt;
import app.sentence.SentenceEntity;
import app.sentence.Subtitle;

import com.cydetro.record.play.AudioPlayItemLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class AudioItemAdapter extends RecyclerView.Adapter {
    /**
     * Index of the active row, or null for none. Assigning it redraws nothing by itself; the
     * caller must notify the old and new rows.
     */
    public Integer selectedPosition;
    /**
     * Read on every count and bind; a null subtitle or a null sentence list gives zero rows.
     */
    public final Subtitle recording;

    public AudioItemAdapter(Subtitle subtitle) {
        this.recording = subtitle;
    }

    @Override
    public final int getItemCount() {
        Subtitle subtitle = recording;
        List<SentenceEntity> sentences = subtitle != null ? subtitle.sentences : null;
        return sentences != null ? sentences.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AudioItemViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        AudioItemViewHolder holder = (AudioItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty list means a full bind. A list whose first element is not a Boolean skips both
        // branches and leaves the row unchanged.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
            return;
        }
        // A Boolean payload only toggles the highlighted state of the row.
        if (CollectionsKt.getOrNull(payloads, 0) instanceof Boolean) {
            Object payload = CollectionsKt.getOrNull(payloads, 0);
            Boolean highlight = payload instanceof Boolean ? (Boolean) payload : null;
            boolean active = highlight != null ? highlight.booleanValue() : false;
            View view = holder.itemView;
            AudioPlayItemLayout audioPlayItemLayout = view instanceof AudioPlayItemLayout ? (AudioPlayItemLayout) view : null;
            if (audioPlayItemLayout != null) {
                audioPlayItemLayout.setActive(active);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Rows are built in code rather than inflated, so every itemView this adapter creates is
        // an AudioPlayItemLayout, which bindItem and the payload path cast to.
        AudioPlayItemLayout audioPlayItemLayout = new AudioPlayItemLayout(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        audioPlayItemLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return new AudioItemViewHolder(audioPlayItemLayout);
    }

    public final void bindItem(AudioItemViewHolder holder, int position) {
        View view = holder.itemView;
        AudioPlayItemLayout audioPlayItemLayout = view instanceof AudioPlayItemLayout ? (AudioPlayItemLayout) view : null;
        if (audioPlayItemLayout != null) {
            SentenceEntity sentenceEntity = null;
            Subtitle subtitle = recording;
            if (subtitle != null) {
                List<SentenceEntity> sentences = subtitle.sentences;
                if (sentences != null) {
                    // getOrNull returns null for a position outside the list instead of throwing.
                    sentenceEntity = (SentenceEntity) CollectionsKt.getOrNull(sentences, position);
                }
            }
            // Example: with selectedPosition 3, only position 3 is active; with selectedPosition
            // null, no row is.
            boolean selected = selectedPosition != null && position == selectedPosition.intValue();
            // This is set before the null check so that a recycled row never keeps the previous
            // row's sentence. ItemClickHandler reads it to choose the seek target.
            audioPlayItemLayout.callback = sentenceEntity;
            if (sentenceEntity != null) {
                audioPlayItemLayout.titleText.setText(AppUtilsKt.formatDuration(sentenceEntity.getBackground()));
                audioPlayItemLayout.artistText.setText(sentenceEntity.getSentence());
                audioPlayItemLayout.timeText.setText(sentenceEntity.getTranslation());
                // A full bind with a sentence resets the active state, which clears any highlight
                // left on a recycled view.
                audioPlayItemLayout.setActive(selected);
            }
        }
    }
}

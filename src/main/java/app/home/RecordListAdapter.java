/*
 * Shows recorded Subtitle items in a RecyclerView, with ListAdapter diffing. submitList adds two
 * sentinel entries to each incoming list: Subtitle.UNKNOWN at the end unless the "gift_card_hide"
 * MMKV key exists, and Subtitle.NONE on its own when the result is empty. getItemViewType maps
 * these sentinels to view types, and onCreateViewHolder builds a matching view for each.
 * onBindViewHolder fills only RecordItemView rows, and it drives the upload progress bar from
 * KeyValueStore entries keyed by the record's first name.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.audio.view.RecordItemView;
import com.cydetro.record.home.HomeShareCard;
import com.cydetro.record.widget.UploadingProgressBar;
import com.tencent.mmkv.MMKV;

import java.util.List;

import widgets.ToastUtils;
import buttons.ButtonFactory;
import app.langselect.AppUtilsKt;
import app.settings.ui.ItemViewHolder;
import recorder.ItemRefreshRunnable;
import app.sentence.Subtitle;
import storage.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.view.ViewGroup;
import androidx.recyclerview.widget.ListAdapter;

/**
 * Rows come in three view types: 0 is a record, 1 is the NONE empty placeholder, and 2 is the
 * UNKNOWN gift card. submitList inserts both placeholders.
 */
public final class RecordListAdapter extends ListAdapter {
    public RecordListAdapter() {
        // ListAdapter uses RecordDiffCallback to compare each submitted list with the previous
        // one.
        super(new RecordDiffCallback());
    }

    /**
     * These numbers must match the type checks in onCreateViewHolder, or a placeholder gets the wrong view.
     */
    @Override
    public final int getItemViewType(int position) {
        // Both checks use equals, and NONE is tested first. Example: [r1, UNKNOWN] gives type 0 at
        // position 0 and type 2 at position 1.
        Object item = getCurrentList().get(position);
        Subtitle none = Subtitle.NONE;
        if (Intrinsics.areEqual(item, none)) {
            return 1;
        }

        item = getCurrentList().get(position);
        none = Subtitle.UNKNOWN;
        if (Intrinsics.areEqual(item, none)) {
            return 2;
        }

        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordItemView recordItemView = null;
        Subtitle subtitle;
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        View view = itemViewHolder.itemView;
        // Placeholder rows are a TextView or a HomeShareCard, not a RecordItemView, so binding
        // returns here and they keep what onCreateViewHolder set.
        if (view instanceof RecordItemView) {
            recordItemView = (RecordItemView) view;
        }

        if (recordItemView == null) {
            return;
        }

        List currentList = getCurrentList();
        // getOrNull returns null for an out-of-range position instead of throwing, and the bind is
        // then skipped.
        subtitle = (Subtitle) CollectionsKt.getOrNull(currentList, position);
        if (subtitle == null) {
            return;
        }

        recordItemView.setRecord(subtitle);
        recordItemView.nameText.setText(subtitle.author);
        recordItemView.previewText.setText(subtitle.getPreviewText());
        long duration = subtitle.duration;
        String formattedDuration = AppUtilsKt.formatDuration(duration);
        recordItemView.durationText.setText(formattedDuration);
        recordItemView.dateText.setText(subtitle.formatUpdateTime(recordItemView.getContext()));
        // sentenceCount selects the progress behaviour. Values 0 and 1 clear stored progress and
        // hide the bar. 200 shows the stored progress. 400 pins the target to 100 and schedules a
        // refresh. Any other value leaves the bar as a previous binding of this recycled view left
        // it.
        int count = subtitle.sentenceCount;
        int target = 0;
        UploadingProgressBar uploadProgressBar = recordItemView.uploadProgressBar;
        switch (count) {
            case 0:
            case 1: {
                // Drop the stored progress for this item
                // Clears both progress keys, the name and "target_" plus the name. A null name
                // skips clearing but still hides the bar.
                String firstName = subtitle.getFirstName();
                if (firstName != null) {
                    KeyValueStore.remove(firstName);
                    KeyValueStore.remove("target_".concat(firstName));
                }
                uploadProgressBar.setVisibility(View.GONE);
                return;
            }
            case 200: {
                uploadProgressBar.setVisibility(View.VISIBLE);
                String barName = subtitle.getFirstName();
                String firstName = subtitle.getFirstName();
                int current;
                if (firstName != null) {
                    // The int stored under the name is the current progress, and a missing key or
                    // a null name gives 0. Example: "a"=30 and "target_a"=100 produce
                    // updateProgress("a", 30, 100).
                    current = KeyValueStore.getInt(firstName, 0);
                } else {
                    current = 0;
                }
                // target stays 0 when there is no name or no "target_" entry.
                String targetKey = firstName != null ? "target_".concat(firstName) : null;
                if (targetKey != null) {
                    target = KeyValueStore.getInt(targetKey, 0);
                }
                uploadProgressBar.updateProgress(barName, current, target);
                return;
            }
            case 400: {
                String currentKey = subtitle.getFirstName();
                int current;
                if (currentKey != null) {
                    current = KeyValueStore.getInt(currentKey, 0);
                } else {
                    current = 0;
                }

                String firstName = subtitle.getFirstName();
                if (firstName != null) {
                    String targetKey = "target_".concat(firstName);
                    // The target is written before it is read below, so with a name the read
                    // returns 100. With a null name, target stays 0.
                    KeyValueStore.putInt(targetKey, 100);
                }

                // With no stored progress, the bar is left alone and the refresh runs without
                // delay. Otherwise the bar is updated and the refresh waits 3000 ms.
                if (current != 0) {
                    String barName = subtitle.getFirstName();
                    String targetKey = firstName != null ? "target_".concat(firstName) : null;
                    if (targetKey != null) {
                        target = KeyValueStore.getInt(targetKey, 0);
                    }
                    uploadProgressBar.updateProgress(barName, current, target);
                }

                long delay = current == 0 ? 0L : 3000L;
                // Posted on the item view, so it runs on that view's UI thread after the delay,
                // with the subtitle that is bound now.
                recordItemView.postDelayed(new ItemRefreshRunnable(recordItemView, subtitle), delay);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context;
        // viewType 1 (NONE) falls through to the placeholder TextView. 2 (UNKNOWN) gets the gift
        // card. Any other value gets a record row.
        if (viewType != 1) {
            if (viewType != 2) {
                context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                RecordItemView item = new RecordItemView(context);
                ItemViewHolder vh = new ItemViewHolder(item);
                return vh;
            }
            else {
                context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                HomeShareCard homeShareCard = new HomeShareCard(context);
                // The close button hides the card through GiftCardHideAction, which holds this
                // adapter so it can resubmit the filtered list.
                GiftCardHideAction giftCardHideAction = new GiftCardHideAction(this);
                ButtonFactory.setOnClick(homeShareCard.getIvClose(), giftCardHideAction);
                ItemViewHolder vh = new ItemViewHolder(homeShareCard);
                return vh;

            }
        }

        // EmptyTextViewInit.INSTANCE styles the empty-state text after createTextView builds it.
        TextView textView = ToastUtils.createTextView(parent, -1, -1, false, EmptyTextViewInit.INSTANCE);
        ItemViewHolder vh = new ItemViewHolder(textView);
        return vh;
    }

    @Override
    public final void submitList(List list) {
        // Works on a copy, so adding placeholders leaves the caller's list unchanged.
        List mutableList = CollectionsKt.toMutableList(list);
        // Only the presence of the key counts, not its value. Example: with the key missing, two
        // records become [r1, r2, UNKNOWN].
        if (!MMKV.defaultMMKV().containsKey("gift_card_hide")) {
            Subtitle subtitleUnknown = Subtitle.UNKNOWN;
            mutableList.add(subtitleUnknown);
        }

        // The list can be empty here only when the key exists and no records came in, so
        // submitList never adds NONE and UNKNOWN together.
        if (mutableList.isEmpty()) {
            Subtitle subtitleNone = Subtitle.NONE;
            mutableList = CollectionsKt.listOf(subtitleNone);
        }

        super.submitList(mutableList);
    }

    static {
        new ConstructorMarker(null);
    }
}

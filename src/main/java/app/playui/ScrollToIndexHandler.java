/*
 * Given a playback position, finds which sentence row it falls in, scrolls the list, and moves the
 * adapter's highlight. layout.pendingIndex holds the last index acted on, so repeated calls that
 * land on the same index do nothing. The highlight is moved with Boolean payloads, which
 * AudioItemAdapter applies without a full rebind.
 */
package app.playui;

import com.cydetro.record.play.AudioPlayLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * Moves the list to the row matching a playback value by binary search over layout.sentenceStarts.
 * Nothing happens when sentenceStarts is null.
 */
public final class ScrollToIndexHandler extends Lambda implements Function1 {
    public final AudioPlayLayout layout;

    public ScrollToIndexHandler(AudioPlayLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object value) {
        int position = ((Number) value).intValue();
        // The search is only correct if these start values are sorted ascending.
        List<Integer> list = layout.sentenceStarts;
        if (list != null) {
            Integer target = position;
            int size = list.size();
            int listSize = list.size();
            if (size < 0) {
                throw new IllegalArgumentException("fromIndex (0) is greater than toIndex (" + size + ").");
            }
            if (size > listSize) {
                throw new IndexOutOfBoundsException("toIndex (" + size + ") is greater than size (" + listSize + ").");
            }
            // Binary search over the sorted entries; a miss yields -(insertion point + 1).
            int high = size - 1;
            int low = 0;
            int mid;
            while (true) {
                if (low > high) {
                    mid = -(low + 1);
                    break;
                }
                // The unsigned shift halves the sum without the sign error that an int overflow
                // would cause.
                mid = low + high >>> 1;
                Comparable midValue = (Comparable) list.get(mid);
                int comparison;
                if (midValue == target) {
                    comparison = 0;
                } else if (midValue == null) {
                    // A null entry counts as smaller than any target.
                    comparison = -1;
                } else {
                    comparison = midValue.compareTo(target);
                }
                if (comparison < 0) {
                    low = mid + 1;
                    continue;
                }
                if (comparison <= 0) {
                    break;
                }
                high = mid - 1;
            }
            // index is the count of starts at or below the position. Example: with starts [0,
            // 4000, 9000], position 5000 misses with mid -3, giving index 2. An exact hit on 4000
            // finds mid 1, also giving index 2.
            int index = mid < 0 ? -mid - 1 : mid + 1;
            Integer num = layout.pendingIndex;
            // Only a change of index scrolls and re-highlights. The first call always does,
            // because pendingIndex starts null.
            if (num == null || index != num.intValue()) {
                // The scroll target is index, one past the highlighted row.
                layout.recyclerView.smoothScrollToPosition(index);
                AudioItemAdapter audioItemAdapter = layout.itemAdapter;
                if (audioItemAdapter != null) {
                    // The highlighted row is the last sentence starting at or before the position.
                    // In the example above, that is row 1, which starts at 4000.
                    int selected = index - 1;
                    Integer previous = audioItemAdapter.selectedPosition;
                    if (previous != null) {
                        // These Boolean payloads are the kind that AudioItemAdapter.onBindViewHolder applies as
                        // highlight on or off, without a full rebind.
                        audioItemAdapter.notifyItemRangeChanged(previous.intValue(), 1, Boolean.FALSE);
                    }
                    audioItemAdapter.selectedPosition = Integer.valueOf(selected);
                    audioItemAdapter.notifyItemRangeChanged(selected, 1, Boolean.TRUE);
                }
                // Recorded even when the adapter is null, so the same index will not scroll again.
                layout.pendingIndex = Integer.valueOf(index);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds an SRT file from the export sheet's current entry, writes it, opens it and logs an srt
 * export event. The file name is the entry's author with a .srt extension. The body has one block
 * per sentence, each paired with its zero-based index and separated by blank lines;
 * SegmentTextSelector turns each pair into its block.
 */
package app.vip.ui;

import android.content.Context;

import com.cydetro.record.vip.ExportLayout;

import analytics.Analytics;
import dimens.DimensionUtils;
import app.sentence.SegmentTextSelector;
import app.sentence.Subtitle;
import views.ViewUtils;
import java.io.File;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ExportSrtAction extends Lambda<Unit> implements Function0<Unit> {
    public final ExportLayout layout;

    public ExportSrtAction(ExportLayout exportLayout) {
        super(0);
        this.layout = exportLayout;
    }

    @Override
    public final Unit invoke() {
        Context context = this.layout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Subtitle entry = this.layout.entity;
        // When there is no entity, withExtension is given a null name.
        String fileName = DimensionUtils.withExtension(entry != null ? entry.author : null, ".srt");
        Subtitle entryNow = this.layout.entity;
        String text;
        if (entryNow != null) {
            Iterable sentences = entryNow.sentences;
            if (sentences != null) {
                // Pair every sentence with its position before joining the blocks
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(sentences, 10));
                // Indexes start at 0: sentences a, b and c become the pairs (0,a), (1,b) and
                // (2,c).
                int index = 0;
                for (Object sentence : sentences) {
                    int next = index + 1;
                    // index turns negative only after wrapping past Integer.MAX_VALUE, so this
                    // check stops on more items than an int can count.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    list.add(new Pair(index, sentence));
                    index = next;
                }
                // A limit of -1 means no truncation, so the "..." marker is never added. An empty
                // sentence list gives an empty string.
                text = CollectionsKt.joinToString(list, "\n\n", "", "", -1, "...", SegmentTextSelector.INSTANCE);
            } else {
                // With no sentence list the body is empty, while with no entity (below) a null
                // body is passed to createExportFile.
                text = "";
            }
        } else {
            text = null;
        }
        File exportFile = ViewUtils.createExportFile(context, fileName, text);
        Context openContext = this.layout.getContext();
        Intrinsics.checkNotNullExpressionValue(openContext, "context");
        ViewUtils.openFile(openContext, exportFile);
        Analytics.logEvent("filespage_export_type", "srt", null, 28);
        return Unit.INSTANCE;
    }
}

/*
 * Configures the layout's RecyclerView: a 54dp top margin, 8dp top padding and 80dp bottom
 * padding, a resource background color, no item animator, and the layout's shared adapter.
 */
package recordingui;

import app.util.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.audio.view.full.RecordingFullLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;

public final class RecyclerViewSetup extends Lambda implements Function1 {
    public final RecordingFullLayout layout;

    public RecyclerViewSetup(RecordingFullLayout recordingFullLayout) {
        super(1);
        this.layout = recordingFullLayout;
    }

    @Override
    public final Object invoke(Object view) {
        RecyclerView recyclerView = (RecyclerView) view;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        AppUtils.setViewMarginsDefault(recyclerView, 0, ViewUtils.dpToPx(54), 0, 0, 13);
        Integer topPadding = 8;
        recyclerView.setPadding(0, ViewUtils.dpToPx(topPadding), 0, ViewUtils.dpToPx(80));
        // With clipping off, rows draw through the padding area. The 80dp bottom padding then
        // leaves space after the last row instead of cutting rows off at the edge.
        recyclerView.setClipToPadding(false);
        // Without an animator, list submissions and font size rebinds show at once, with no change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setBackgroundColor(ViewUtils.getColor(recyclerView, 2131099680));
        recyclerView.setAdapter(this.layout.adapter);
        return Unit.INSTANCE;
    }
}

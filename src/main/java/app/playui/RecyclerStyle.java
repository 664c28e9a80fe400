/*
 * A stateless styler for the sentence RecyclerView. It sets 4dp top and 16dp bottom padding that
 * content scrolls through and turns off the overscroll effect. On API 23 and above it also adds a
 * top scroll indicator.
 */
package app.playui;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewUtils;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.ViewCompat;

public final class RecyclerStyle extends Lambda implements Function1 {
    public static final RecyclerStyle INSTANCE = new RecyclerStyle();

    public RecyclerStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        RecyclerView recyclerView = (RecyclerView) view;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        recyclerView.setPadding(0, ViewUtils.dp(4), 0, ViewUtils.dp(16));
        // Without this, rows would be clipped at the padding edge instead of scrolling into it.
        recyclerView.setClipToPadding(false);
        // 2 is OVER_SCROLL_NEVER.
        recyclerView.setOverScrollMode(2);
        if (Build.VERSION.SDK_INT >= 23) {
            // 1 is SCROLL_INDICATOR_TOP. Scroll indicators only exist from API 23, hence the
            // version check.
            ViewCompat.setScrollIndicators(recyclerView, 1);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Sets up the interface-language RecyclerView. It installs a LanguageListAdapter over the layout's
 * languages with the entry at selectedIndex marked, turns off overscroll, shows a top scroll
 * indicator where the API allows, and scrolls near the selection. Taps go to an
 * InterfaceLanguageSelectHandler for the same layout.
 */
package app.settings.ui;

import androidx.core.view.ViewCompat;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.more.ui.InterfaceLanguageLayout;

import java.util.WeakHashMap;

import app.language.LanguageItem;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;

public final class InterfaceLanguageListSetup extends Lambda implements Function1 {
    public final InterfaceLanguageLayout layout;

    public InterfaceLanguageListSetup(InterfaceLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        RecyclerView recyclerView = (RecyclerView) view;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        AppUtils.getDeviceLanguage();

        InterfaceLanguageLayout layout = this.layout;
        LanguageListAdapter adapter = new LanguageListAdapter(
                layout.languages,
                (LanguageItem) ArraysKt.getOrNull(layout.languages, layout.selectedIndex),
                false,
                new InterfaceLanguageSelectHandler(layout),
                4,
                null
        );
        recyclerView.setAdapter(adapter);
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll glow.
        recyclerView.setOverScrollMode(2);

        // ViewCompat.setScrollIndicators is only called on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            // 1 is the top scroll indicator.
            ViewCompat.setScrollIndicators(recyclerView, 1);
        }

        // Scroll so the selected language has two rows above it
        int scrollPosition = layout.selectedIndex - 2;
        if (scrollPosition < 0) {
            scrollPosition = 0;
        }
        // For example, selectedIndex 5 scrolls to position 3, while selectedIndex 1 gives -1,
        // which is clamped to 0, the top of the list.
        recyclerView.scrollToPosition(scrollPosition);
        return Unit.INSTANCE;
    }
}

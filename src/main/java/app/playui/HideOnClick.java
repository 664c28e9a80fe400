/*
 * A click handler that sets both the layout's humanGuide and the captured icon to GONE. It does
 * not touch guideArrow, which BannerUpdater toggles.
 */
package app.playui;

import android.view.View;
import android.widget.ImageView;

import com.cydetro.record.play.AudioPlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideOnClick extends Lambda implements Function1 {
    public final AudioPlayLayout layout;
    public final ImageView imageView;

    public HideOnClick(AudioPlayLayout layout, ImageView imageView) {
        super(1);
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke(Object view) {
        // The clicked view is only null-checked. The icon that gets hidden is the one captured at
        // construction.
        Intrinsics.checkNotNullParameter((View) view, "it");
        layout.humanGuide.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}

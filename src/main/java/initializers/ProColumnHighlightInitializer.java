/*
 * One shared function object gives the view a rounded background: 12dp corners, a 1dp accent
 * stroke, and a fill of the same accent at low alpha.
 */
package initializers;

import android.view.View;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The Pro column's highlight in the plan table of Play layouts C and E, from its head to the last row: a rounded
 * accent outline on a faint accent fill.
 */
public final class ProColumnHighlightInitializer extends Lambda<Object> implements Function1<View, Object> {
    public static final ProColumnHighlightInitializer INSTANCE = new ProColumnHighlightInitializer();

    public ProColumnHighlightInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$view");
        // The colour is read once so the stroke and the fill share it exactly.
        int accent = ViewUtils.getColor(view, R.color.accent);
        // The 0.1 alpha argument makes the fill a faint version of the stroke colour, so the cells
        // beneath stay readable.
        ViewUtils.setRoundBackground(view, ViewUtils.dpFloat(12), ViewUtils.dp(1), accent, ViewUtils.withAlpha(accent, 0.1f));
        return Unit.INSTANCE;
    }
}

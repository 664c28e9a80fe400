/*
 * One shared function object gives the view a rounded light background and 16dp left and right
 * margins.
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
 * The body of the plan table of Play layouts C and E (its five rows): a light rounded panel, 16dp in from both
 * sides. The rows' cells and dividers are placed from its left edge.
 */
public final class TableBodyInitializer extends Lambda<Object> implements Function1<View, Object> {
    public static final TableBodyInitializer INSTANCE = new TableBodyInitializer();

    public TableBodyInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$view");
        // 12dp corners match the Pro highlight's radius, and a stroke width of 0 with a null
        // stroke colour draws only the fill.
        ViewUtils.setRoundBackground(view, ViewUtils.dpFloat(12), 0, null, ViewUtils.getColor(view, R.color.surface_light), 6);
        // These 16dp insets are the ones DividerLineInitializer's margins and
        // FeatureNameInitializer's 197dp right margin are built to match.
        ViewUtils.updateMargins(view, ViewUtils.dp(16), 0, ViewUtils.dp(16), 0, 10);
        return Unit.INSTANCE;
    }
}

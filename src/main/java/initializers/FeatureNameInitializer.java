/*
 * Holds the AbsVipLayout used for the colour lookup and the name to show. Each call sets the text
 * at 13sp in the primary colour, start-aligned and vertically centred, with a two-line limit,
 * padding and the large right margin.
 */
package initializers;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.AbsVipLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * A feature name, the first cell of a row of the plan table of Play layouts C and E. It fills the table body up to
 * the free and Pro columns: its right margin is the table's 16dp inset twice plus the 90dp and 75dp columns, so the
 * next cell, placed at its right edge, lands in the free column.
 */
public final class FeatureNameInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public final AbsVipLayout layout;
    public final String text;

    public FeatureNameInitializer(AbsVipLayout layout, String text) {
        super(1);
        this.layout = layout;
        this.text = text;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(this.text);
        textView.setTextSize(13f);
        textView.setTextColor(ViewUtils.getColor(this.layout, R.color.text_primary));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setMaxLines(2);
        // 12dp at the start lines the name up with FeaturesHeadInitializer's 12dp start padding.
        textView.setPadding(ViewUtils.dp(12), 0, ViewUtils.dp(4), 0);
        // 16 + 90 + 75 + 16 = 197dp; if a column width or the table inset changes, this sum must
        // change with it.
        ViewUtils.updateMargins(textView, 0, 0, ViewUtils.dp(16 + 90 + 75 + 16), 0, 11);
        return Unit.INSTANCE;
    }
}

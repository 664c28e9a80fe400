/*
 * Holds a Context for the string lookup; when called with a TextView, it sets the badge text, 9sp
 * white bold styling, small padding and a rounded background filled with color_sub.
 */
package initializers;

import android.content.Context;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The "Best value" tag of Play layouts C and E: a small white-on-orange pill over the lower edge of the Pro
 * column's first cell.
 */
public final class BestValueBadgeInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public final Context context;

    public BestValueBadgeInitializer(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(this.context.getString(R.string.vip_table_badge));
        ViewUtils.setTextStyle(textView, 9f, R.color.colorWhite, 700);
        // 6dp left and right and 2dp top and bottom keep the pill tight around the short text.
        textView.setPadding(ViewUtils.dp(6), ViewUtils.dp(2), ViewUtils.dp(6), ViewUtils.dp(2));
        // A stroke width of 0 with a null stroke colour draws only the fill, and 8dp corners round
        // the ends.
        ViewUtils.setRoundBackground(textView, ViewUtils.dpFloat(8), 0, null, ViewUtils.getColor(textView, R.color.color_sub), 6);
        return Unit.INSTANCE;
    }
}

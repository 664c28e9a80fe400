/*
 * One shared function object sets the table head's text, 14sp bold primary styling, start
 * alignment with vertical centring, and 12dp of start padding.
 */
package initializers;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The head of the plan table of Play layouts C and E, over the feature names: "Features". The free and Pro column
 * heads sit to its right (the layouts' right margin leaves room for them).
 */
public final class FeaturesHeadInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public static final FeaturesHeadInitializer INSTANCE = new FeaturesHeadInitializer();

    public FeaturesHeadInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.vip_table_features);
        // Weight 700 is bold on the font-weight scale, heavier than the 13sp feature names below,
        // which keep their default weight.
        ViewUtils.setTextStyle(textView, 14f, R.color.text_primary, 700);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // This 12dp start padding matches FeatureNameInitializer's, so the head and the names
        // share one left edge.
        textView.setPadding(ViewUtils.dp(12), 0, 0, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Styles layout B's first feature line and holds styleFeature. FeatureTwoInit and FeatureThreeInit
 * call styleFeature with their own strings, so all three lines share one look and a change here
 * reaches them all.
 */
package vipviews;

import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** Layout B's first Pro feature line, with a check mark before it; styleFeature gives all three their look. */
public final class FeatureOneInit extends Lambda<Object> implements Function1<TextView, Object> {
    public static final FeatureOneInit INSTANCE = new FeatureOneInit();

    public FeatureOneInit() {
        super(1);
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        styleFeature(textView, R.string.vip_benefit_unlimited);
        return Unit.INSTANCE;
    }

    /** A feature line: the text after a check mark, 15sp. */
    public static void styleFeature(TextView textView, int textRes) {
        textView.setText(textRes);
        // Weight 500 in the text_primary colour.
        ViewUtils.setTextStyle(textView, 15f, R.color.text_primary, 500);
        // The relative start slot keeps the check before the text in either reading direction.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
        // Puts an 8dp gap between the check mark and the text.
        textView.setCompoundDrawablePadding(ViewUtils.dp(8));
    }
}

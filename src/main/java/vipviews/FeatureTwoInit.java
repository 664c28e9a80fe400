/*
 * Styles layout B's second feature line by passing its string to FeatureOneInit.styleFeature. Any
 * change to that method changes all three lines.
 */
package vipviews;

import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Layout B's second Pro feature line, with a check mark before it (FeatureOneInit gives the look). */
public final class FeatureTwoInit extends Lambda<Object> implements Function1<TextView, Object> {
    public static final FeatureTwoInit INSTANCE = new FeatureTwoInit();

    public FeatureTwoInit() {
        super(1);
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Only the string differs from the other two feature lines.
        FeatureOneInit.styleFeature(textView, R.string.real_time_transcription);
        return Unit.INSTANCE;
    }
}

/*
 * Styles a TextView to show the letter "A" at a fixed size of 16, with the same resource color and
 * medium sans-serif face as the other samples. It keeps no state, so the single shared INSTANCE is
 * reused.
 */
package recordingui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontSizeSampleMedium extends Lambda implements Function1 {
    public static final FontSizeSampleMedium INSTANCE = new FontSizeSampleMedium();

    public FontSizeSampleMedium() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        textView.setText("A");
        // Half the 32 used by FontSizeSampleLarge.
        textView.setTextSize(16.0F);
        textView.setTypeface(Typeface.create("sans-serif-medium", 0));
        return Unit.INSTANCE;
    }
}

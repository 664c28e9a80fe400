/*
 * Styles a TextView as a fixed label: a resource color, text from a string resource id, size 14
 * and a medium sans-serif face. It keeps no state, so the single shared INSTANCE serves every
 * call.
 */
package recordingui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontSizeSampleLabel extends Lambda implements Function1 {
    public static final FontSizeSampleLabel INSTANCE = new FontSizeSampleLabel();

    public FontSizeSampleLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        textView.setText(2131886954);
        // This size is fixed and does not follow the seek bar, unlike the adapter rows.
        textView.setTextSize(14.0F);
        textView.setTypeface(Typeface.create("sans-serif-medium", 0));
        return Unit.INSTANCE;
    }
}

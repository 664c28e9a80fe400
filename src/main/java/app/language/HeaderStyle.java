package app.language;

import app.util.AppUtils;

import android.widget.TextView;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderStyle extends Lambda implements Function1 {
    public static final HeaderStyle INSTANCE = new HeaderStyle();

    public HeaderStyle() {
        super(1);
    }

    /**
     * Shared singleton that styles the centered title text and its background, with no click
     * handler attached.
     */
    @Override
    public final Object invoke(Object o) {
        TextView textView2 = (TextView) o;
        Intrinsics.checkNotNullParameter(textView2, "$this$textView");
        textView2.setText(2131886622);
        textView2.setTextColor(ViewUtils.getColor(textView2, 2131100424));
        textView2.setTextSize(16.0f);
        textView2.setGravity(17);
        textView2.setBackgroundColor(ViewUtils.getColor(textView2, 2131099680));
        AppUtils.applyFontWeight(textView2, 600);
        return Unit.INSTANCE;
    }
}

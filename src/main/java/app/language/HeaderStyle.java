/*
 * Builder lambda that styles a text view as a centered header. It sets a string resource, 16 sp
 * text, a foreground and a background color from resources, and weight 600. It keeps no state, so
 * the single INSTANCE can be reused by every caller.
 */
package app.language;

import app.util.AppUtils;

import android.view.Gravity;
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

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(2131886622);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(ViewUtils.getColor(textView, 2131099680));
        AppUtils.applyFontWeight(textView, 600);
        return Unit.INSTANCE;
    }
}

/*
 * A shared initializer that sets a TextView's text to white and 16 sp. The null check on the
 * receiver throws before any change.
 */
package app.home;

import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextViewStyleInit extends Lambda implements Function1 {
    public static final TextViewStyleInit INSTANCE = new TextViewStyleInit();

    public TextViewStyleInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // -1 is the ARGB colour int 0xFFFFFFFF, which is opaque white.
        textView.setTextColor(-1);
        float sp16 = 16.0F;
        textView.setTextSize(sp16);
        return Unit.INSTANCE;
    }
}

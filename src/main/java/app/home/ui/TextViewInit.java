/*
 * A stateless shared function that styles a small TextView without setting its text: 12sp, a color
 * resource, extra line spacing and a three-line limit.
 */
package app.home.ui;

import android.text.TextUtils;
import android.widget.TextView;
import app.util.AppUtils;
import dimens.DimensionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

public final class TextViewInit extends Lambda implements Function1 {
    public static final TextViewInit INSTANCE = new TextViewInit();

    public TextViewInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        int startMargin = DimensionUtils.textViewDp(textView, "$this$textView", 16);
        AppUtils.setViewMargins(textView, startMargin, ViewUtils.dp(8), ViewUtils.dp(8), 0);
        textView.setTextSize(12.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        // sp(2) is added between lines, and the 1.0 multiplier leaves the normal line height
        // unchanged.
        textView.setLineSpacing(ViewUtils.sp(2), 1.0f);
        textView.setMaxLines(3);
        // Text longer than three lines is cut at the end of the third line and shows an ellipsis.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}

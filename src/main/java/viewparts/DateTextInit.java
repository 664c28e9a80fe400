/*
 * A styling function applied once to each row's date TextView. INSTANCE is shared by all rows and
 * is also the styler LengthTextInit exposes.
 */
package viewparts;

import android.text.TextUtils;
import android.widget.TextView;

import com.cydetro.record.R;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * A record row's date line under the name: 12sp secondary text, 4dp below the name.
 */
public final class DateTextInit extends Lambda implements Function1 {
    public static final DateTextInit INSTANCE = new DateTextInit();

    public DateTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        // The argument must be a TextView: any other type fails the cast, and null fails the check
        // below. The text stays on one line and is cut with an ellipsis at its end.
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMargins(textView, 0, ViewUtils.dp(4), 0, 0);
        textView.setTextSize(12.0F);
        textView.setTextColor(ViewUtils.getColor(textView, R.color.text_secondary));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}

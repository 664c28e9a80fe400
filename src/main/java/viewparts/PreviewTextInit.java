/*
 * A styling function for each row's preview TextView, shared by all rows through INSTANCE.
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
 * A record row's text preview, at the end of the last line: 12sp secondary text, 4dp below the date, at most half the row wide.
 */
public final class PreviewTextInit extends Lambda implements Function1 {
    public static final PreviewTextInit INSTANCE = new PreviewTextInit();

    public PreviewTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMargins(textView, 0, ViewUtils.dp(4), 0, 0);
        // The cap is half the display's width in pixels at the time this runs: on a 1080 px wide
        // screen it is 540 px, and longer text is ellipsized at its end.
        textView.setMaxWidth(textView.getResources().getDisplayMetrics().widthPixels / 2);
        textView.setTextSize(12.0F);
        textView.setTextColor(ViewUtils.getColor(textView, R.color.text_secondary));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}

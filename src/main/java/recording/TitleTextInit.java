/*
 * Styles the TextView it receives and returns Unit, keeping no state, so the single INSTANCE can
 * style every banner title.
 */
package recording;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import views.ViewUtils;

/**
 * The recording banner's title: white 16sp text, one line, 8dp after the record icon.
 */
public final class TitleTextInit extends Lambda implements Function1 {
    public static final TitleTextInit INSTANCE = new TitleTextInit();

    public TitleTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        // Throws on a null view before any styling runs.
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Only the first margin gets a value, 8dp converted to pixels; the other three are 0.
        AppUtils.setViewMargins(textView, ViewUtils.dp(8), 0, 0, 0);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        textView.setTextColor(-1);
        textView.setTextSize(16.0F);
        textView.setSingleLine(true);
        return Unit.INSTANCE;
    }
}

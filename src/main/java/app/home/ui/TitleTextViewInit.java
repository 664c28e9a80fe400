package app.home.ui;

import android.widget.TextView;
import android.view.Gravity;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.core.widget.TextViewCompat;
import views.ViewUtils;

public final class TitleTextViewInit extends Lambda implements Function1 {
    public static final TitleTextViewInit INSTANCE = new TitleTextViewInit();

    public TitleTextViewInit() {
        super(1);
    }

    /**
     * Shared styling for a 16sp title at weight 600. The text sits at the bottom, and font
     * padding is off while TextViewCompat sets the bottom baseline.
     */
    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMargins(textView, ViewUtils.dp(16), ViewUtils.dp(11), ViewUtils.dp(16), 0);
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        AppUtils.applyFontWeight(textView, 600);
        textView.setGravity(Gravity.BOTTOM);
        textView.setIncludeFontPadding(false);
        TextViewCompat.setLastBaselineToBottomHeight(textView, ViewUtils.dp(8));
        return Unit.INSTANCE;
    }
}

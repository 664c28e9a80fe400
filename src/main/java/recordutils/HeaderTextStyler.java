/*
 * Styles the sheet's title. INSTANCE keeps no state, so one object serves every sheet.
 */
package recordutils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.cydetro.record.R;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The duration-limit sheet's title (AudioDurationLimitedLayout); the end margin leaves room for the
 * close icon.
 */
public final class HeaderTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final HeaderTextStyler INSTANCE = new HeaderTextStyler();

    public HeaderTextStyler() {
        super(1);
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The end margin is 56dp against 24dp at the start; the extra 32dp keeps the text clear of
        // the icon.
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(24), ViewUtils.dp(24), ViewUtils.dp(56), 0, 8);
        textView.setText(R.string.monthly_transcription);
        textView.setTextSize(18.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100424));
        // Keeps the current typeface family and only adds bold.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        return Unit.INSTANCE;
    }
}

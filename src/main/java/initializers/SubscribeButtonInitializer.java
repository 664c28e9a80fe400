/*
 * Holds a Context for the loading string; each call sets that text, 16sp bold accent styling and
 * centring, plus an outlined round background.
 */
package initializers;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * Layout C's subscribe button, outlined in the accent colour: "Loading…" until the products load, when
 * VipGuideActivity puts the first product's period and price on it and gives it its click.
 */
public final class SubscribeButtonInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public final Context context;

    public SubscribeButtonInitializer(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(this.context.getString(R.string.loading_string_pb_loading));
        ViewUtils.setTextStyle(textView, 16f, R.color.accent, 700);
        textView.setGravity(Gravity.CENTER);
        // Read once and used for the stroke, so the outline matches the text colour set above.
        int accent = ViewUtils.getColor(textView, R.color.accent);
        // A 30dp radius with a 1dp accent stroke and a fill of 0, fully transparent, draws only
        // the outline, and any button up to 60dp tall gets fully round ends.
        ViewUtils.setRoundBackground(textView, ViewUtils.dpFloat(30), ViewUtils.dp(1), accent, 0);
        return Unit.INSTANCE;
    }
}

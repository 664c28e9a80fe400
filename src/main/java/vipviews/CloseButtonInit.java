/*
 * Styles the shared close control. invoke gives it 8dp padding, the close icon and a spoken label.
 * The margins and the click are left to the layouts and the activity.
 */
package vipviews;

import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The close control of Play layouts B and D: the close icon with room to tap around it. The layouts set its margins
 * and VipGuideActivity gives it its click.
 */
public final class CloseButtonInit extends Lambda<Object> implements Function1<TextView, Object> {
    public static final CloseButtonInit INSTANCE = new CloseButtonInit();

    public CloseButtonInit() {
        super(1);
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        int padding = ViewUtils.dp(8);
        // 8dp on every side makes the touch area larger than the icon.
        textView.setPadding(padding, padding, padding, padding);
        // The relative start slot keeps the icon on the leading side in right-to-left locales. No
        // other drawable is set.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close, 0, 0, 0);
        // Screen readers announce this description, since the view has no text of its own here.
        textView.setContentDescription(textView.getContext().getString(R.string.vip_close));
        return Unit.INSTANCE;
    }
}

package homeui;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The mine tab's label: 12sp text under its icon (the top drawable HomeNavigationLayout tints).
 */
public final class TabMineLabel extends Lambda implements Function1 {
    public static final TabMineLabel INSTANCE = new TabMineLabel();

    public TabMineLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.tab_mine);
        textView.setTextSize(12.0F);
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_more_settings, 0, 0);
        textView.setCompoundDrawablePadding(ViewUtils.dp(2));
        return Unit.INSTANCE;
    }
}

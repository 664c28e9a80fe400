/*
 * Init lambda for a bottom tab's TextView. Each instance holds one label and one drawable resource
 * and applies them with the same size, centring and icon spacing.
 */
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
 * A bottom tab's label: 12sp text under its icon (the top drawable HomeNavigationLayout tints). INSTANCE is
 * the home tab's; TabMineLabel holds the mine tab's.
 */
public final class TabHomeLabel extends Lambda implements Function1 {
    public static final TabHomeLabel INSTANCE = new TabHomeLabel(R.string.tab_home, R.drawable.ic_recording_list);

    /**
     * Both ids are fixed at construction; TabMineLabel's instance differs only in these.
     */
    private final int textRes;
    private final int iconRes;

    public TabHomeLabel(int textRes, int iconRes) {
        super(1);
        this.textRes = textRes;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(textRes);
        textView.setTextSize(12.0F);
        // CENTER centres the icon-and-text block both ways within the tab.
        textView.setGravity(Gravity.CENTER);
        // The relative variant places start and end drawables correctly in right-to-left layouts.
        // The zeros remove any drawable on the other sides, and intrinsic bounds draw the icon at
        // its natural size.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0);
        textView.setCompoundDrawablePadding(ViewUtils.dp(2));
        return Unit.INSTANCE;
    }
}

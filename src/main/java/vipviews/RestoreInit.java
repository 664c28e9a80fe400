/*
 * A stateless styler the layout runs on a fresh text view: it sets the restore string, a size-13
 * secondary-colour style, 8dp padding on every side and a 4dp top margin, and leaves the click to
 * the activity.
 */
package vipviews;

import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The "Restore purchases" link of Play layouts C, D and E; VipGuideActivity gives it its click. */
public final class RestoreInit extends Lambda<Object> implements Function1<TextView, Object> {
    /**
     * Holds no state, so this one instance can serve every layout that builds the link.
     */
    public static final RestoreInit INSTANCE = new RestoreInit();

    public RestoreInit() {
        super(1);
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.vip_restore);
        ViewUtils.setTextStyle(textView, 13f, R.color.text_secondary, 500);
        int padding = ViewUtils.dp(8);
        // Equal padding on all four sides makes the touch area larger than the short text itself.
        textView.setPadding(padding, padding, padding, padding);
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(4), 0, 0, 13);
        return Unit.INSTANCE;
    }
}

/*
 * A stateless styler the layout runs on a fresh text view: it sets a string resource, a size-14
 * secondary-colour style and horizontal centring, then puts its spacing into the view's margins so
 * the parent's measuring counts it.
 */
package vipviews;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** Layout B's line under the title: what the app does, centred, 8dp below it. */
public final class SubtitleInit extends Lambda<Object> implements Function1<TextView, Object> {
    public static final SubtitleInit INSTANCE = new SubtitleInit();

    public SubtitleInit() {
        super(1);
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.tag_app_name);
        ViewUtils.setTextStyle(textView, 14f, R.color.text_secondary, 400);
        // Centring only shows when the view is wider than its text.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(8), 0, 0, 13);
        return Unit.INSTANCE;
    }
}

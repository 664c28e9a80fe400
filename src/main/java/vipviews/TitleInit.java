/*
 * Styles a title text view with the upgrade_to_pro string, ViewUtils.setTextStyle with 26, the
 * primary colour and 700, and horizontal centring. The context used for the string can be fixed at
 * construction or taken from the view.
 */
package vipviews;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The title of Play layouts B to E: "Upgrade to Pro", large, bold and centred (the layouts place it). */
public final class TitleInit extends Lambda<Object> implements Function1<TextView, Object> {
    /**
     * The shared instance has no context, so it always reads the string through the view's own
     * context.
     */
    public static final TitleInit INSTANCE = new TitleInit(null);
    /** The page's context, or null for the text view's own. */
    public final Context context;

    public TitleInit(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The choice is made on every call, so one instance works for views that sit in different
        // contexts.
        Context context = this.context != null ? this.context : textView.getContext();
        // The string is resolved through the chosen context and set as plain text, unlike the
        // resource-id setText calls in the other stylers.
        textView.setText(context.getString(R.string.upgrade_to_pro));
        ViewUtils.setTextStyle(textView, 26f, R.color.text_primary, 700);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return Unit.INSTANCE;
    }
}

/*
 * Styles the text view it is applied to as a small, plain line whose text is loaded through the
 * stored context.
 */
package subscription;

import android.content.Context;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The small "Cancel anytime" line, 8dp under the pay page's rule box. */
public final class RuleTextSetup extends Lambda implements Function1 {
    public final Context context;

    public RuleTextSetup(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The string comes from the context given at construction, so it follows that context's
        // resources.
        textView.setText(this.context.getString(R.string.cancel_anytime));
        ViewUtils.setTextStyle(textView, 12f, R.color.colorWhite, 400);
        // Only the top margin is set; the other sides are 0.
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(8), 0, 0, 13);
        return Unit.INSTANCE;
    }
}

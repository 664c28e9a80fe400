/*
 * Styles the text view it is applied to as a small padded link. Its click opens the privacy page
 * through OpenPageClick, with privacy set to true.
 */
package subscription;

import android.content.Context;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.AbsVipLayout;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The pay page's bottom end link: "Privacy Policy", which opens the privacy page. */
public final class TryFreeSetup extends Lambda implements Function1 {
    public final AbsVipLayout layout;
    public final Context context;

    public TryFreeSetup(AbsVipLayout layout, Context context) {
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.privacy_policy);
        ViewUtils.setTextStyle(textView, 12f, R.color.colorWhite, 400);
        int padding = ViewUtils.dp(8);
        // Equal padding on all sides makes the tap area larger than the text itself.
        textView.setPadding(padding, padding, padding, padding);
        ViewUtils.updateMargins(textView, 0, 0, ViewUtils.dp(8), ViewUtils.dp(8), 3);
        // true selects the privacy page; each setup makes a new click that holds this context.
        ButtonFactory.setClick(textView, new OpenPageClick(this.context, true));
        return Unit.INSTANCE;
    }
}

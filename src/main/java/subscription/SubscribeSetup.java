/*
 * Styles the text view it is applied to as a small padded link. Its click opens the terms page
 * through OpenPageClick, with privacy set to false.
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

/** The pay page's bottom start link: "Terms of Use", which opens the terms page. */
public final class SubscribeSetup extends Lambda implements Function1 {
    public final AbsVipLayout layout;
    public final Context context;

    public SubscribeSetup(AbsVipLayout layout, Context context) {
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.privacy_tab_terms);
        ViewUtils.setTextStyle(textView, 12f, R.color.colorWhite, 400);
        int padding = ViewUtils.dp(8);
        // Equal padding on all sides makes the tap area larger than the text itself.
        textView.setPadding(padding, padding, padding, padding);
        ViewUtils.updateMargins(textView, ViewUtils.dp(8), 0, 0, ViewUtils.dp(8), 6);
        // false selects the terms page in OpenPageClick; each setup makes a new click, which keeps
        // this context to open the page.
        ButtonFactory.setClick(textView, new OpenPageClick(this.context, false));
        return Unit.INSTANCE;
    }
}

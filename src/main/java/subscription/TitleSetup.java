/*
 * Styles the text view it is applied to as the pay page's title, with text loaded from the stored
 * context and centred horizontally.
 */
package subscription;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The pay page's title: "Upgrade to Pro", large, bold and centred. */
public final class TitleSetup extends Lambda implements Function1 {
    public final Context context;

    public TitleSetup(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        TextView textView = (TextView) receiver;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // No margin is set here, so the title's position comes entirely from its parent layout.
        textView.setText(this.context.getString(R.string.upgrade_to_pro));
        ViewUtils.setTextStyle(textView, 26f, R.color.colorWhite, 700);
        // The text is centred within the view's width.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return Unit.INSTANCE;
    }
}

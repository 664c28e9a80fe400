/*
 * Holds the AbsVipLayout for the string lookup; each call sets the head text in 14sp bold accent
 * styling and centres it.
 */
package initializers;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.AbsVipLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The head of the Pro column in the plan table of Play layouts C and E: "Pro", bold, in the accent colour. */
public final class ProColumnHeadInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public final AbsVipLayout layout;

    public ProColumnHeadInitializer(AbsVipLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(ViewUtils.getString(this.layout, R.string.vip_table_pro));
        // Bold accent text at 14sp, against the free head's 13sp weight-500 secondary text, makes
        // the Pro column stand out.
        ViewUtils.setTextStyle(textView, 14f, R.color.accent, 700);
        textView.setGravity(Gravity.CENTER);
        return Unit.INSTANCE;
    }
}

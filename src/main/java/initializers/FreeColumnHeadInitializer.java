/*
 * Holds the AbsVipLayout for its string lookup; each call sets the head text at 13sp, weight 500,
 * in the secondary colour, centred.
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

/** The head of the free-plan column in the plan table of Play layouts C and E: "Free", centred. */
public final class FreeColumnHeadInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public final AbsVipLayout layout;

    public FreeColumnHeadInitializer(AbsVipLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(ViewUtils.getString(this.layout, R.string.vip_table_free));
        // Medium weight 500 in the secondary colour keeps the free head quieter than the Pro head,
        // which is bold 700 in the accent colour at 14sp.
        ViewUtils.setTextStyle(textView, 13f, R.color.text_secondary, 500);
        textView.setGravity(Gravity.CENTER);
        return Unit.INSTANCE;
    }
}

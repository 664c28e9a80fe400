/*
 * Holds the cell's text; each call sets it in the 12sp body colour at regular weight 400, centred
 * both ways.
 */
package initializers;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** A cell of the free-plan column of the plan table of Play layouts C and E: what the free plan gives, centred. */
public final class FreeCellInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public final String text;

    public FreeCellInitializer(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(this.text);
        ViewUtils.setTextStyle(textView, 12f, R.color.text_body, 400);
        // CENTER aligns both axes, so the text sits in the middle of the free column whatever the
        // cell's height.
        textView.setGravity(Gravity.CENTER);
        return Unit.INSTANCE;
    }
}

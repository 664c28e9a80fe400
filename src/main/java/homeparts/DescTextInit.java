/*
 * Stateless init lambda for the share card's second line. It sets the margin, tagline text, size,
 * colour and padding of the TextView it receives.
 */
package homeparts;

import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import views.ViewUtils;

/**
 * The share card's description under the title: the app's tagline, 13sp.
 */
public final class DescTextInit extends Lambda implements Function1 {
    public static final DescTextInit INSTANCE = new DescTextInit();

    public DescTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Clear of the close icon at the end
        AppUtils.setViewMargins(textView, 0, 0, ViewUtils.dp(40), 0);
        textView.setText(R.string.tag_app_name);
        // At 13sp it reads below the 16sp title.
        textView.setTextSize(13.0F);
        textView.setTextColor(ViewUtils.getColor(textView, R.color.text_secondary));
        // The 4dp top padding separates this from the title line. Its start padding equals the
        // title's, so both lines align.
        textView.setPadding(ViewUtils.dp(12), ViewUtils.dp(4), 0, 0);
        return Unit.INSTANCE;
    }
}

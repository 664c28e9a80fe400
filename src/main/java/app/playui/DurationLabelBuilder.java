/*
 * Shared one-argument function that styles a TextView as a small time label. It sets the view's
 * margins, starts its text at "00:00", and gives it 12sp text in the seekbar progress colour.
 */
package app.playui;

import android.widget.TextView;

import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DurationLabelBuilder extends Lambda implements Function1 {
    /**
     * Both static fields point to the same object, and it holds no state, so any caller can reuse
     * it for every label.
     */
    public static final DurationLabelBuilder instance = new DurationLabelBuilder();
    /** The name the Kotlin play classes use. */
    public static final DurationLabelBuilder INSTANCE = instance;

    public DurationLabelBuilder() {
        super(1);
    }

    private final Unit setUp(TextView textView) {
        AppUtils.setViewMarginsDefault(textView, DimensionUtils.dimenForText(textView, "$this$textView", 16), ViewUtils.dp(28), 0, 0, 12);
        textView.setText("00:00");
        textView.setTextSize(12.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, R.color.seekbar_progress_color));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp((TextView) view);
    }
}

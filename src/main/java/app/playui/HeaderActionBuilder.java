/*
 * Shared function that styles a TextView as the action heading. It sets margins from the 16dp
 * spacing value, the action string at 16sp, the progress text colour and font weight 600. It holds
 * no state, so instance and INSTANCE are one object.
 */
package app.playui;

import android.widget.TextView;

import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderActionBuilder extends Lambda implements Function1 {
    public static final HeaderActionBuilder instance = new HeaderActionBuilder();
    /** The name the Kotlin play classes use. */
    public static final HeaderActionBuilder INSTANCE = instance;

    public HeaderActionBuilder() {
        super(1);
    }

    private final Unit setUp(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The same spacing feeds two margins, so they change together.
        Integer spacing = 16;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(spacing), ViewUtils.dp(spacing), 0, 0, 12);
        textView.setText(R.string.action);
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, R.color.seekbar_progress_text_color));
        AppUtils.applyFontWeight(textView, 600);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp((TextView) view);
    }
}

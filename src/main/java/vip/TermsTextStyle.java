/*
 * Styles layout A's note under the confirm button and is shared as one instance. invoke sets the
 * text, a 12sp white style and an 8dp top margin, then hides the view.
 */
package vip;

import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * Layout A's "Cancel anytime" under the confirm button, for the free trial: hidden until the trial product is
 * chosen (VipLayoutA.applySelection shows and hides it).
 */
public final class TermsTextStyle extends Lambda<Object> implements Function1<TextView, Object> {
    public static final TermsTextStyle INSTANCE = new TermsTextStyle();

    public TermsTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.cancel_anytime);
        ViewUtils.setTextStyle(textView, 12f, R.color.colorWhite, 400);
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(8), 0, 0, 13);
        // GONE rather than INVISIBLE, so the hidden note takes up no space in the layout until
        // applySelection shows it.
        textView.setVisibility(android.view.View.GONE);
        return Unit.INSTANCE;
    }
}

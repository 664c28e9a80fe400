/*
 * Styles a TextView with an 8dp top margin and centred 14sp text in the primary text colour.
 * DEFAULT holds no state and is shared.
 */
package app.ui;

import android.view.Gravity;
import android.widget.TextView;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * Set-ups for text views; DEFAULT is the loading message: 14sp primary text, centred, 8dp under
 * the spinner.
 */
public final class TextStyles extends Lambda implements Function1 {
    public static final TextStyles DEFAULT = new TextStyles();

    public TextStyles() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        AppUtils.setViewMargins(textView, 0, ViewUtils.dp(8), 0, 0);
        textView.setGravity(Gravity.CENTER);
        // A bare float size is in sp, so the text scales with the system font size.
        textView.setTextSize(14.0F);
        textView.setTextColor(ViewUtils.getColor(textView, com.cydetro.record.R.color.text_primary));
        return Unit.INSTANCE;
    }
}

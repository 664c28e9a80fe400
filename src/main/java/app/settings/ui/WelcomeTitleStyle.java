/*
 * Styles a TextView as the welcome title that shows the app name, with a top margin from a 20-unit
 * dimension, 27 sp bold text and a colour resource.
 */
package app.settings.ui;

import android.widget.TextView;

import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WelcomeTitleStyle extends Lambda implements Function1 {
    public static final WelcomeTitleStyle INSTANCE = new WelcomeTitleStyle();

    public WelcomeTitleStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        AppUtils.setViewMarginsDefault(textView, 0, DimensionUtils.dimen(textView, "$this$textView", 20), 0, 0, 13);
        textView.setText(R.string.tag_app_name);
        textView.setTextSize(27.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        // 1 is Typeface.BOLD, applied on top of the view's current typeface so its font family is
        // kept.
        textView.setTypeface(textView.getTypeface(), 1);
        return Unit.INSTANCE;
    }
}

/*
 * A stateless styler, shared through INSTANCE, that gives a TextView 12sp text and a fixed color
 * resource.
 */
package app.playui;

import android.widget.TextView;

import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CaptionTextStyle extends Lambda implements Function1 {
    public static final CaptionTextStyle INSTANCE = new CaptionTextStyle();

    public CaptionTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        // The first two margin values come from dimenForText with 16 and from 14dp. The next two
        // are zero, and the trailing 12 is passed through to setViewMarginsDefault.
        AppUtils.setViewMarginsDefault(textView, DimensionUtils.dimenForText(textView, "$this$textView", 16), ViewUtils.dp(14), 0, 0, 12);
        textView.setTextSize(12.0f);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100426));
        return Unit.INSTANCE;
    }
}

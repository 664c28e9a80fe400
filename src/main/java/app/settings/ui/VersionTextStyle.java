/*
 * Styles a TextView as the version line, with a top margin taken from an 8-unit dimension, text
 * from VersionFormatter applied to the info from AppInfoFactory, a 14 sp size and a colour
 * resource.
 */
package app.settings.ui;

import android.widget.TextView;

import dimens.DimensionUtils;
import app.format.VersionFormatter;
import app.info.AppInfoFactory;
import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VersionTextStyle extends Lambda implements Function1 {
    public static final VersionTextStyle INSTANCE = new VersionTextStyle();

    public VersionTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        AppUtils.setViewMarginsDefault(textView, 0, DimensionUtils.dimen(textView, "$this$textView", 8), 0, 0, 13);
        textView.setText(VersionFormatter.format(AppInfoFactory.get()));
        // setTextSize with a bare float uses sp units.
        textView.setTextSize(14.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100425));
        return Unit.INSTANCE;
    }
}

/*
 * Shared initializer for the home title. Invoked on a TextView, it sets 16dp for the first two
 * margin values and a 26sp bold label, using the same text resource and color as
 * HeadlineTextStyle. It also adds a leading icon with 8dp spacing. Unlike the other shared style
 * objects, it exposes its instance through getInstance rather than an INSTANCE field.
 */
package app.home.ui;

import app.util.AppUtils;
import android.graphics.Typeface;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
public final class TitleTextStyle extends Lambda implements Function1 {
    public static final TitleTextStyle instance = new TitleTextStyle();

    public static TitleTextStyle getInstance() {
        return instance;
    }

    public TitleTextStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(16), ViewUtils.dp(16), 0, 0, 12);
        textView.setText(2131886120);
        textView.setTextSize(26.0F);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        // Passing the current typeface keeps its family.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        // This is the non-relative variant: the icon stays on the left even in right-to-left
        // layouts, unlike the hint's start-side icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(2131230903, 0, 0, 0);
        textView.setCompoundDrawablePadding(ViewUtils.dp(8));
        return Unit.INSTANCE;
    }
}

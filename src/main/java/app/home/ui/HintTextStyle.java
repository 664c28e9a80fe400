/*
 * Turns a TextView into a tappable search hint. Invoked on a TextView, it sets margins of 16dp,
 * 16dp, 16dp and 8dp, 13sp text, a leading icon, vertical centering, horizontal padding and a
 * rounded, outlined background. It then binds clicks to a SearchClickAction built from the stored
 * context, which is kept only for that purpose.
 */
package app.home.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

import views.ViewUtils;
import buttons.ButtonFactory;

public final class HintTextStyle extends Lambda implements Function1 {
    public final Context context;

    public HintTextStyle(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMargins(textView, ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(8));
        textView.setText(2131886573);
        // Without font padding, the text height follows the glyphs, so extra top and bottom space
        // does not shift the centering against the icon.
        textView.setIncludeFontPadding(false);
        textView.setTextSize(13.0F);
        textView.setTextColor(ViewUtils.color(textView, 2131100425));
        textView.setHintTextColor(ViewUtils.color(textView, 2131100431));
        // This is the relative variant: the icon goes on the start edge, which is the right side
        // in right-to-left layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131230907, 0, 0, 0);
        textView.setCompoundDrawablePadding(ViewUtils.dp(12));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(ViewUtils.dp(12), 0, ViewUtils.dp(12), 0);
        textView.setBackground(ViewUtils.roundedBackground(ViewUtils.dpFloat(8), ViewUtils.dp(0.5), ViewUtils.color(textView, 2131099760), ViewUtils.color(textView, 2131099685)));
        ButtonFactory.bindClick(textView, new SearchClickAction(this.context));
        return Unit.INSTANCE;
    }
}

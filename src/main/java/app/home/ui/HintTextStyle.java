package app.home.ui;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

import views.ViewUtils;
import buttons.ButtonFactory;

/**
 * Styles the home search hint: 16dp margins on three sides and 8dp on the fourth. A click opens
 * search.
 */
public final class HintTextStyle extends Lambda implements Function1 {
    public final Context context;

    public HintTextStyle(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        TextView $this$textView = (TextView) view;
        Intrinsics.checkNotNullParameter($this$textView, "$this$textView");
        AppUtils.setViewMargins($this$textView, ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(16), ViewUtils.dp(8));
        $this$textView.setText(2131886573);
        // Dropping font padding keeps the 13sp text vertically centered with the icon.
        $this$textView.setIncludeFontPadding(false);
        $this$textView.setTextSize(13.0F);
        $this$textView.setTextColor(ViewUtils.color($this$textView, 2131100425));
        $this$textView.setHintTextColor(ViewUtils.color($this$textView, 2131100431));
        // The relative variant puts the icon at the start, so it moves to the right in
        // right-to-left layouts.
        $this$textView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131230907, 0, 0, 0);
        $this$textView.setCompoundDrawablePadding(ViewUtils.dp(12));
        // 16 is Gravity.CENTER_VERTICAL.
        $this$textView.setGravity(16);
        // Vertical padding is zero, so the text box height comes only from the layout.
        $this$textView.setPadding(ViewUtils.dp(12), 0, ViewUtils.dp(12), 0);
        $this$textView.setBackground(ViewUtils.roundedBackground(ViewUtils.dpFloat(8), ViewUtils.dp(0.5), ViewUtils.color($this$textView, 2131099760), ViewUtils.color($this$textView, 2131099685)));
        ButtonFactory.bindClick($this$textView, new SearchClickAction(this.context));
        return Unit.INSTANCE;
    }
}

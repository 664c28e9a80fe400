package app.language;

import app.util.AppUtils;

import android.widget.TextView;

import com.cydetro.record.language.TranslateLanguageLayout;

import views.ViewUtils;
import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmButtonStyle extends Lambda implements Function1 {
    public final TranslateLanguageLayout $layout;

    public ConfirmButtonStyle(TranslateLanguageLayout translateLanguageLayout) {
        super(1);
        this.$layout = translateLanguageLayout;
    }

    /**
     * Styles the 16 sp confirm button. Tapping it reports the current translate language and then
     * closes the layout.
     */
    @Override
    public final Object invoke(Object o) {
        TextView textView2 = (TextView) o;
        Intrinsics.checkNotNullParameter(textView2, "$this$textView");
        textView2.setPadding(ViewUtils.dp(20), 0, ViewUtils.dp(20), 0);
        textView2.setText(2131886309);
        textView2.setTextColor(ViewUtils.getColor(textView2, 2131099691));
        textView2.setTextSize(16.0f);
        textView2.setGravity(17);
        AppUtils.applyFontWeight(textView2, 600);
        ButtonFactory.onClick(textView2, new ConfirmLanguageClick(this.$layout));
        LanguageManager.INSTANCE.getClass();
        // 8 is GONE. Visibility is only checked here, so the button stays hidden if no language
        // was chosen when it was built.
        if (LanguageManager.translateLanguage == null) {
            textView2.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}

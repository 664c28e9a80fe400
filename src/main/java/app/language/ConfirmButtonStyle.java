/*
 * Styles a text view as the confirm button of the translate-language layout and wires up its
 * click. invoke receives the view and sets 20 dp side padding, a string resource, a resource
 * color, 16 sp centered text and weight 600. It then attaches a ConfirmLanguageClick that shares
 * the same layout, so a press reports LanguageManager.translateLanguage and dismisses.
 */
package app.language;

import app.util.AppUtils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cydetro.record.language.TranslateLanguageLayout;

import views.ViewUtils;
import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmButtonStyle extends Lambda implements Function1 {
    public final TranslateLanguageLayout layout;

    public ConfirmButtonStyle(TranslateLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        // The parameter name marks o as the receiver of a builder lambda, and a null view fails
        // here before any styling is applied.
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setPadding(ViewUtils.dp(20), 0, ViewUtils.dp(20), 0);
        textView.setText(2131886309);
        textView.setTextColor(ViewUtils.getColor(textView, 2131099691));
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        AppUtils.applyFontWeight(textView, 600);
        ButtonFactory.onClick(textView, new ConfirmLanguageClick(this.layout));
        // Visibility is only checked here, so the button stays hidden if no language
        // was chosen when it was built.
        if (LanguageManager.translateLanguage == null) {
            textView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}

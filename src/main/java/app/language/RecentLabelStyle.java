/*
 * Builder lambda that styles a text view for the translate-language layout with 20 dp side
 * padding, a string resource, 14 sp centered text in a resource color, and weight 600. A click on
 * the view dismisses the layout through OnBackClick without choosing a language.
 */
package app.language;

import app.util.AppUtils;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.language.TranslateLanguageLayout;

import views.ViewUtils;
import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecentLabelStyle extends Lambda implements Function1 {
    public final TranslateLanguageLayout layout;

    public RecentLabelStyle(TranslateLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setPadding(ViewUtils.dp(20), 0, ViewUtils.dp(20), 0);
        textView.setText(2131886108);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100427));
        textView.setTextSize(14.0f);
        textView.setGravity(Gravity.CENTER);
        AppUtils.applyFontWeight(textView, 600);
        // Each styled view gets its own OnBackClick, and each one holds the same layout.
        ButtonFactory.onClick(textView, new OnBackClick(this.layout));
        return Unit.INSTANCE;
    }
}

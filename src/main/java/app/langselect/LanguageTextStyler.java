/*
 * Styles each language row's TextView with 20 dp side padding, 10 dp top and bottom padding, a
 * ripple from ViewUtils, text colors from the layout, a medium sans-serif face and 16 sp text.
 * LanguageAdapter passes it to ToastUtils.textView when it creates a row.
 */
package app.langselect;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.widget.TextView;

import com.cydetro.record.utils.LangSelectLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
public final class LanguageTextStyler extends Lambda implements Function1 {
    public final LangSelectLayout layout;

    public LanguageTextStyler(LangSelectLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView;
        textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");

        Integer horizontalPadding = 20;

        // dp is called again for the right and bottom sides with the same inputs, so the padding
        // is symmetric.
        int horizontalPaddingPx = ViewUtils.dp(horizontalPadding);
        Integer verticalPadding = 10;
        int verticalPaddingPx = ViewUtils.dp(verticalPadding);

        textView.setPadding(horizontalPaddingPx, verticalPaddingPx,
                ViewUtils.dp(horizontalPadding),
                ViewUtils.dp(verticalPadding));

        ViewUtils.applyRipple(textView);

        // A ColorStateList picks a color from the view's state, and the click listener toggles the
        // selected state of these rows.
        ColorStateList textColor = this.layout.getTextColorStateList();
        textView.setTextColor(textColor);

        // Style 0 is Typeface.NORMAL, so the weight comes from the medium family name; setTextSize
        // with a bare float is in sp.
        textView.setTypeface(Typeface.create("sans-serif-medium", 0));
        textView.setTextSize(16f);

        return Unit.INSTANCE;
    }
}

/*
 * Styles each new row TextView for FontSizeAdapter: 16dp side padding and 8dp top and bottom
 * padding, a medium sans-serif face, a resource color, and the adapter's current fontSize.
 */
package recordingui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontSizeItemSetup extends Lambda implements Function1 {
    public final FontSizeAdapter fontSizeAdapter;

    public FontSizeItemSetup(FontSizeAdapter fontSizeAdapter) {
        super(1);
        this.fontSizeAdapter = fontSizeAdapter;
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        Integer horizontal = 16;
        horizontal = ViewUtils.dpToPx(horizontal);
        Integer vertical = 8;
        vertical = ViewUtils.dpToPx(vertical);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setTypeface(Typeface.create("sans-serif-medium", 0));
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        // fontSize is read once here, when the row is created. Later changes reach the row only
        // when onBindViewHolder runs again.
        textView.setTextSize(this.fontSizeAdapter.fontSize);
        return Unit.INSTANCE;
    }
}

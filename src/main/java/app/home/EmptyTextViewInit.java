/*
 * Styles the text view shown as the empty-list placeholder. It centres the text, sets a fixed
 * colour and string resource, and sets a 16 sp size. It adds a top drawable unless the app edition
 * equals 3. One shared INSTANCE is reused.
 */
package app.home;

import app.util.AppUtils;
import android.view.Gravity;
import android.widget.TextView;

import config.AppContextProvider;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyTextViewInit extends Lambda implements Function1 {
    public static final EmptyTextViewInit INSTANCE = new EmptyTextViewInit();

    public EmptyTextViewInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        int drawableId;
        int width;
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        int edition = 3;
        // With edition 3 no drawable is set. Every other edition gets the drawable, with
        // ViewUtils.dp(24) passed as the padding argument.
        if (AppContextProvider.get().getEdition() != edition) {
            drawableId = 2131230900;
            width = 24;
            AppUtils.setDrawableTopWithPadding(textView, drawableId, ViewUtils.dp(width));
        }

        // setTextSize below uses sp units.
        textView.setGravity(Gravity.CENTER);
        int colorId = 2131100427;
        // The colour resource is resolved through the view's context by ViewUtils.getColor.
        textView.setTextColor(ViewUtils.getColor(textView, colorId));
        float size = 16.0F;
        textView.setTextSize(size);
        textView.setText(2131886359);
        return Unit.INSTANCE;
    }
}

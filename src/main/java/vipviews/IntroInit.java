/*
 * Builds layout D's intro text from three feature strings and the layout's comma, then styles it
 * at 14sp in text_body and centres it.
 */
package vipviews;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.VipLayoutD;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** Layout D's intro under the title: the Pro features in one centred line, joined by the layout's comma. */
public final class IntroInit extends Lambda<Object> implements Function1<TextView, Object> {
    public final Context context;
    public final VipLayoutD layout;

    public IntroInit(Context context, VipLayoutD layout) {
        super(1);
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Read once per invoke, so the text uses whatever comma the layout gives at that moment.
        String comma = this.layout.getComma();
        // Three strings joined by two commas. For strings A, B and C with comma c, the text is A c
        // B c C, with no comma at the end.
        textView.setText(this.context.getString(R.string.vip_benefit_unlimited) + comma
                + this.context.getString(R.string.real_time_transcription) + comma
                + this.context.getString(R.string.multiple_language_accents));
        ViewUtils.setTextStyle(textView, 14f, R.color.text_body, 400);
        // CENTER centres the text both horizontally and vertically, so each wrapped line is
        // centred too.
        textView.setGravity(Gravity.CENTER);
        return Unit.INSTANCE;
    }
}

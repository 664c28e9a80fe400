/*
 * Styles layout B's terms link and holds styleLink, which FooterRightInit reuses for the privacy
 * link. invoke styles the text and then binds OpenPageClick with false. The privacy link passes
 * true, so that flag alone decides which page opens.
 */
package vipviews;

import android.content.Context;
import android.widget.TextView;

import com.cydetro.record.R;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import subscription.OpenPageClick;
import views.ViewUtils;

/** Layout B's bottom start link: "Terms of Use", which opens the terms page. */
public final class FooterLeftInit extends Lambda<Object> implements Function1<TextView, Object> {
    public final Context context;

    public FooterLeftInit(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        styleLink(textView, R.string.privacy_tab_terms);
        ButtonFactory.setClick(textView, new OpenPageClick(this.context, false));
        return Unit.INSTANCE;
    }

    /** A footer link: small grey text with room to tap around it. */
    public static void styleLink(TextView textView, int textRes) {
        textView.setText(textRes);
        // 12sp in text_secondary, weight 400.
        ViewUtils.setTextStyle(textView, 12f, R.color.text_secondary, 400);
        int padding = ViewUtils.dp(8);
        // 8dp on every side enlarges the tap area around the small text.
        textView.setPadding(padding, padding, padding, padding);
    }
}

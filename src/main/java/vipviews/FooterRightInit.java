/*
 * Styles layout B's privacy link with FooterLeftInit.styleLink, gives it an end margin taken from
 * the layout, and binds OpenPageClick with true.
 */
package vipviews;

import android.content.Context;
import android.widget.TextView;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.VipLayoutB;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import subscription.OpenPageClick;
import views.ViewUtils;

/**
 * Layout B's bottom end link: "Privacy Policy", which opens the privacy page. It keeps the layout's side padding
 * from the end edge, as the terms link does from the start edge.
 */
public final class FooterRightInit extends Lambda<Object> implements Function1<TextView, Object> {
    public final VipLayoutB layout;
    public final Context context;

    public FooterRightInit(VipLayoutB layout, Context context) {
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        FooterLeftInit.styleLink(textView, R.string.privacy_policy);
        // Only the end margin is set, to layout.horizontalPadding. That value is read when invoke
        // runs, so the layout must already hold it by then.
        ViewUtils.updateMargins(textView, 0, 0, this.layout.horizontalPadding, 0, 11);
        // true selects the privacy page; the terms link passes false.
        ButtonFactory.setClick(textView, new OpenPageClick(this.context, true));
        return Unit.INSTANCE;
    }
}

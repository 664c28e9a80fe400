/*
 * Styles a 15sp text of the VIP status layout with a fixed string, a margin from spToPx(14) and
 * the layout's bottom inset, in the same secondary colour as the small text.
 */
package app.vip.ui;

import android.widget.TextView;

import com.cydetro.record.vip.VipStatusLayout;

import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VipStatusTextStyle extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final VipStatusLayout layout;

    public VipStatusTextStyle(VipStatusLayout vipStatusLayout) {
        super(1);
        this.layout = vipStatusLayout;
    }

    @Override
    public final Unit invoke(TextView textView) {
        int spToPx = DimensionUtils.spToPx(textView, "$this$textView", 14);
        // Unlike the other two status text styles, this one takes the layout's bottom inset rather
        // than its top inset.
        AppUtils.setViewMarginsDefault(textView, spToPx, 0, 0, this.layout.getBottomInset(), 6);
        textView.setText(2131886619);
        textView.setTextSize(15.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100425));
        return Unit.INSTANCE;
    }
}

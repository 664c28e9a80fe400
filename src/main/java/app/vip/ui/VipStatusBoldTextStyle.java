/*
 * Styles the bold 15sp heading of the VIP status layout in the sans-serif bold face, with its top
 * margin taken from the layout's top inset.
 */
package app.vip.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import com.cydetro.record.vip.VipStatusLayout;

import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VipStatusBoldTextStyle extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final VipStatusLayout layout;

    public VipStatusBoldTextStyle(VipStatusLayout vipStatusLayout) {
        super(1);
        this.layout = vipStatusLayout;
    }

    @Override
    public final Unit invoke(TextView textView) {
        // spToPx turns 14 into the start margin for this view, and the layout's top inset is read
        // again on every application.
        int spToPx = DimensionUtils.spToPx(textView, "$this$textView", 14);
        AppUtils.setViewMarginsDefault(textView, spToPx, this.layout.getTopInset(), 0, 0, 12);
        textView.setTextSize(15.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100424));
        textView.setTypeface(Typeface.create("sans-serif", 1));
        return Unit.INSTANCE;
    }
}

/*
 * Styles the small 12sp secondary text of the VIP status layout. It uses the layout's top inset
 * and a margin from spToPx(14).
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

public final class VipStatusSmallTextStyle extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final VipStatusLayout layout;

    public VipStatusSmallTextStyle(VipStatusLayout vipStatusLayout) {
        super(1);
        this.layout = vipStatusLayout;
    }

    @Override
    public final Unit invoke(TextView textView) {
        int spToPx = DimensionUtils.spToPx(textView, "$this$textView", 14);
        // The top inset is read from the layout on each application, so the text follows the
        // layout's current value.
        AppUtils.setViewMarginsDefault(textView, 0, this.layout.getTopInset(), spToPx, 0, 9);
        textView.setTextSize(12.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100425));
        return Unit.INSTANCE;
    }
}

package app.settings.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.cydetro.record.more.ui.RedeemCodeLayout;

import app.view.ViewUtils;

/**
 * Shows the redeem code layout in a dialog with 20sp rounded corners.
 */
public final class RedeemCodeDialog extends Q3.n_2 implements P3.l_2 {
    public static final RedeemCodeDialog INSTANCE_REDEEM = new RedeemCodeDialog();

    public RedeemCodeDialog() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        Context context = (Context) obj;
        Q3.m_2.f(context, "context");
        RedeemCodeLayout redeemCodeLayout = new RedeemCodeLayout(context);
        X1.b_2 builder = new X1.b_2(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The radius is converted with sp, not dp.
        gradientDrawable.setCornerRadius(ViewUtils.sp(20));
        builder.c = gradientDrawable;
        f.j_2 params = builder.a;
        params.k = false;
        params.o = redeemCodeLayout;
        f.o_2 dialog = builder.a();
        dialog.show();
        // The dismiss action needs the built dialog, so it is attached only after builder.a()
        // returns.
        redeemCodeLayout.setDismissCallback(new DismissDialogAction(dialog));
        return D3.m_2.a;
    }
}

/*
 * Shows the redeem-code form inside a Material alert dialog with rounded corners of 20 sp. The
 * dialog is not cancelable, so back presses and outside taps leave it open, and closing it falls
 * to the DismissDialogAction given to the layout. A new layout and dialog are built on every call.
 */
package app.settings.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.cydetro.record.more.ui.RedeemCodeLayout;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class RedeemCodeDialog extends Lambda implements Function1 {
    public static final RedeemCodeDialog INSTANCE = new RedeemCodeDialog();

    public RedeemCodeDialog() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Context context = (Context) value;
        Intrinsics.checkNotNullParameter(context, "context");
        RedeemCodeLayout redeemCodeLayout = new RedeemCodeLayout(context);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The corner radius is set on a plain GradientDrawable that becomes the dialog's
        // background.
        gradientDrawable.setCornerRadius(ViewUtils.sp(20));
        builder.setBackground(gradientDrawable);
        builder.setCancelable(false);
        builder.setView(redeemCodeLayout);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The dismiss action needs the built dialog, so it is attached only after builder.create()
        // returns.
        redeemCodeLayout.setDismissCallback(new DismissDialogAction(dialog));
        return Unit.INSTANCE;
    }
}

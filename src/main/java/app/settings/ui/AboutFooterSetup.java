/*
 * Styles the About screen's footer view. It gives the view an 8 dp margin through
 * AppUtils.setViewMarginsDefault, disables it, and attaches a MergedClickListener that wraps an
 * AboutDebugAction built from this layout and context, so the footer's click handling reads that
 * same layout's debugUnlocked flag.
 */
package app.settings.ui;

import android.content.Context;
import android.view.View;

import com.cydetro.record.more.ui.AboutLayout;

import kotlin.Unit;
import listeners.MergedClickListener;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;

public final class AboutFooterSetup extends Lambda implements Function1 {

    public final AboutLayout layout;
    public final Context context;

    public AboutFooterSetup(final AboutLayout aboutLayout, final Context context) {
        super(1);
        this.layout = aboutLayout;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object view) {
        View footer = (View) view;
        Intrinsics.checkNotNullParameter(footer, "$this$view");
        // Only the second margin argument is nonzero (8 dp); the other margins are 0, and the
        // trailing 13 is passed through as given.
        AppUtils.setViewMarginsDefault(
                footer,
                0,
                ViewUtils.dp(8),
                0,
                0,
                13);
        footer.setEnabled(false);
        // The debug screen opens only after the About icon has set layout.debugUnlocked.
        footer.setOnClickListener(new MergedClickListener(3, new AboutDebugAction(layout, context)));
        return Unit.INSTANCE;
    }
}

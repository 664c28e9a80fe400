package app.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydetro.record.more.DebugActivity;
import com.cydetro.record.more.ui.AboutLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens DebugActivity on click, but only after layout.debugUnlocked has been set; before that the click
 * does nothing.
 */
public final class AboutDebugAction extends Lambda implements Function1 {

    public final AboutLayout layout;
    public final Context context;

    public AboutDebugAction(final AboutLayout aboutLayout, final Context context) {
        super(1);
        this.layout = aboutLayout;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // debugUnlocked is set only by EnableAboutFlagAction, which runs when the About icon is tapped.
        if (layout.debugUnlocked) {
            context.startActivity(new Intent(context, DebugActivity.class));
        }
        return Unit.INSTANCE;
    }
}

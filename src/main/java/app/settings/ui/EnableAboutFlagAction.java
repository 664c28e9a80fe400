/*
 * Handles clicks on the About icon. AboutIconSetup installs it through ButtonFactory.setOnClick,
 * and AboutDebugAction reads the flag it sets before starting DebugActivity.
 */
package app.settings.ui;

import android.view.View;

import com.cydetro.record.more.ui.AboutLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Icon click handler that sets layout.debugUnlocked, which AboutDebugAction requires; this code never
 * clears it.
 */
public final class EnableAboutFlagAction extends Lambda implements Function1 {

    public final AboutLayout layout;

    public EnableAboutFlagAction(final AboutLayout aboutLayout) {
        super(1);
        this.layout = aboutLayout;
    }

    @Override
    public final Object invoke(final Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Repeated taps leave the flag true; the clicked view is only null-checked and not
        // otherwise used.
        layout.debugUnlocked = true;
        return Unit.INSTANCE;
    }
}

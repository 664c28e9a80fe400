/*
 * Click handler bound to one PrivacyLayout that asks it to load the page keyed "TERM", the
 * counterpart of PrivacyLinkAction's "PRIVACY" key.
 */
package app.settings.ui;

import android.view.View;

import com.cydetro.record.more.ui.PrivacyLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TermLinkAction extends Lambda implements Function1 {

    public final PrivacyLayout layout;

    public TermLinkAction(final PrivacyLayout privacyLayout) {
        super(1);
        this.layout = privacyLayout;
    }

    @Override
    public final Object invoke(final Object view) {
        // The clicked view is only null-checked; the target layout is fixed at construction.
        Intrinsics.checkNotNullParameter((View) view, "it");
        layout.loadPage("TERM");
        return Unit.INSTANCE;
    }
}

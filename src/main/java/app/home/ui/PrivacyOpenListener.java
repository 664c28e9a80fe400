/*
 * A one-argument function object that ignores its argument and starts PrivacyActivity from the
 * stored context.
 */
package app.home.ui;

import android.content.Context;
import android.content.Intent;

import com.cydetro.record.more.PrivacyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Opens PrivacyActivity (the privacy policy page) from the privacy popup's last text. */
public final class PrivacyOpenListener extends Lambda implements Function1 {
    public final Context context;

    public PrivacyOpenListener(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        // An explicit intent to the policy page that carries no extras.
        this.context.startActivity(new Intent(this.context, PrivacyActivity.class));
        return Unit.INSTANCE;
    }
}

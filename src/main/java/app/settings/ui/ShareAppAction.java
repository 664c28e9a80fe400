/*
 * Builds a plain-text share message made of the app name and a Play Store details link for this
 * package. It then opens a system chooser titled "Share via" for an ACTION_SEND intent whose
 * subject is also the app name.
 */
package app.settings.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import config.AppContextProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareAppAction extends Lambda implements Function1 {

    public static final ShareAppAction INSTANCE = new ShareAppAction();

    public ShareAppAction() {
        super(1);
    }

    @Override
    public final Object invoke(final Object context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context ctx = (Context) context;
        String appName = ctx.getString(2131886120);
        // The package name comes from AppContextProvider's context rather than from ctx, so the
        // link names that context's package.
        String packageName = AppContextProvider.getContext().getPackageName();
        // The text is the word "Welcome to", the app name, the word "link:", and then the store
        // URL, with the package name appended as the id query value.
        String shareMessage = "Welcome to " + appName
                + " link: https://play.google.com/store/apps/details?id="
                + packageName;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", ctx.getString(2131886120));
        intent.putExtra("android.intent.extra.TEXT", shareMessage);
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, so ctx is expected to be an Activity
        // context.
        ctx.startActivity(Intent.createChooser(intent, "Share via"));
        return Unit.INSTANCE;
    }
}

/*
 * Click lambda for the home share card. It builds an ACTION_SEND text intent and launches it
 * through a chooser. storeLink is also used by StoreLinkTextInit, so the card shows the same link
 * it shares.
 */
package homeparts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydetro.record.R;
import com.cydetro.record.home.HomeShareCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on the share card shares the app: a text with the app's tagline and its store link, through
 * the system share sheet.
 */
public final class ShareCardClickListener extends Lambda implements Function1 {
    public final HomeShareCard card;
    public final Context context;

    public ShareCardClickListener(HomeShareCard card, Context context) {
        super(1);
        this.card = card;
        this.context = context;
    }

    /** The app's page in Google Play. */
    public static String storeLink(Context context) {
        // Built from getPackageName, so the link follows the installed application id, including
        // any suffix a build variant adds.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    @Override
    public final Object invoke(Object view) {
        // Only checks that the clicked view is non-null; the view is not otherwise used.
        Intrinsics.checkNotNullParameter((View) view, "it");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The tagline and link are joined by a newline into one text extra; no subject is set.
        intent.putExtra(Intent.EXTRA_TEXT, this.context.getString(R.string.tag_app_name) + "\n" + storeLink(this.context));
        // createChooser shows the picker on every tap, even when the user has a default app for
        // sending text.
        this.context.startActivity(Intent.createChooser(intent, this.context.getString(R.string.share_app)));
        return Unit.INSTANCE;
    }
}

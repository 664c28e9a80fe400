/*
 * Opens HumanTranscriptionActivity for the layout's current item and then logs an analytics event.
 * TranscriptionBannerClick follows the same steps with a different event name.
 */
package app.playui;

import android.content.Context;
import android.view.View;

import analytics.Analytics;
import app.sentence.Subtitle;

import com.cydetro.record.human.HumanTranscriptionActivity;
import com.cydetro.record.play.AudioPlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavbarIconClick extends Lambda implements Function1 {
    public final Context context;
    public final AudioPlayLayout layout;

    public NavbarIconClick(Context context, AudioPlayLayout layout) {
        super(1);
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        Subtitle currentItem = layout.currentItem;
        // The current item's sortOrder is boxed into a Long. With no current item, launch receives
        // null instead.
        HumanTranscriptionActivity.Companion.launch(context, currentItem != null ? Long.valueOf(currentItem.sortOrder) : null);
        Analytics.logEvent("expertTran_navbarIcon_click", null, null, 30);
        return Unit.INSTANCE;
    }
}

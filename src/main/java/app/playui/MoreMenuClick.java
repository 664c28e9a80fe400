/*
 * Click handler that first logs an analytics event and then calls AppUtilsKt.showRecordMenu. It
 * passes the tapped icon, the layout's current item, the layout's view model, and a
 * FilesActionCallback built from the layout and context.
 */
package app.playui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import analytics.Analytics;
import app.langselect.AppUtilsKt;
import app.sentence.Subtitle;

import com.cydetro.record.play.AudioPlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreMenuClick extends Lambda implements Function1 {
    public final ImageView imageView;
    public final AudioPlayLayout layout;
    public final Context context;

    public MoreMenuClick(ImageView imageView, AudioPlayLayout layout, Context context) {
        super(1);
        this.imageView = imageView;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        Analytics.logEvent("filespage_more_click", null, null, 30);
        // currentItem may be null; it is passed on as is.
        Subtitle currentItem = layout.currentItem;
        // A new FilesActionCallback is created on every click.
        AppUtilsKt.showRecordMenu(imageView, currentItem, AudioPlayLayout.viewModelOf(layout), new FilesActionCallback(layout, context));
        return Unit.INSTANCE;
    }
}

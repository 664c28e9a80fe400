/*
 * Sets up an ImageView as an overflow icon with margins, 8dp padding, an image and a borderless
 * ripple. Its click handler, MoreMenuClick, receives this same view along with the layout and
 * context, and uses them to show the record menu.
 */
package app.playui;

import android.content.Context;
import android.widget.ImageView;

import buttons.ButtonFactory;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.play.AudioPlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreButtonInit extends Lambda implements Function1 {
    public final AudioPlayLayout layout;
    public final Context context;

    public MoreButtonInit(AudioPlayLayout layout, Context context) {
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        AppUtils.setViewMarginsDefault(imageView, 0, ViewUtils.dp(8), ViewUtils.dp(8), 0, 9);
        int dp = ViewUtils.dp(8);
        imageView.setPadding(dp, dp, dp, dp);
        imageView.setImageResource(2131230894);
        ViewUtils.applyBorderless(imageView);
        // The handler captures this view, so the menu call gets the icon that was tapped.
        ButtonFactory.setClickListener(imageView, new MoreMenuClick(imageView, layout, context));
        return Unit.INSTANCE;
    }
}

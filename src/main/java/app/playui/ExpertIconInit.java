/*
 * Configures an ImageView as an icon with a margin, 8dp padding on every side, an image and a
 * borderless ripple. Its click handler, NavbarIconClick, opens HumanTranscriptionActivity for the
 * layout's current item and logs an analytics event.
 */
package app.playui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import buttons.ButtonFactory;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.play.AudioPlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpertIconInit extends Lambda implements Function1 {
    public final Context context;
    public final AudioPlayLayout layout;

    public ExpertIconInit(Context context, AudioPlayLayout layout) {
        super(1);
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        AppUtils.setViewMarginsDefault(imageView, 0, ViewUtils.dp(8), 0, 0, 13);
        int dp = ViewUtils.dp(8);
        // The padding grows the clickable area around the image without changing the image's drawn
        // size.
        imageView.setPadding(dp, dp, dp, dp);
        imageView.setImageResource(2131230920);
        ViewUtils.applyBorderless(imageView);
        ButtonFactory.setClickListener(imageView, new NavbarIconClick(context, layout));
        // Starts GONE, so the icon takes no space until it is shown.
        imageView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}

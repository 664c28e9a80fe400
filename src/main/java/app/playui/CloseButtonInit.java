/*
 * Sets up an ImageView as a close icon: margins, an image, and a HideOnClick handler. Clicking the
 * icon hides the layout's humanGuide along with the icon itself.
 */
package app.playui;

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

public final class CloseButtonInit extends Lambda implements Function1 {
    public final AudioPlayLayout layout;

    public CloseButtonInit(AudioPlayLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        AppUtils.setViewMarginsDefault(imageView, 0, 0, ViewUtils.dp(4), ViewUtils.dp(4), 3);
        imageView.setImageResource(2131230891);
        ButtonFactory.setClickListener(imageView, new HideOnClick(layout, imageView));
        // Starts GONE, so the icon takes no space until something makes it visible.
        imageView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}

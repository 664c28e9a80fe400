/*
 * Sets up an ImageView as the rewind button with margins, an image and a circular ripple. Its
 * click handler, RewindClick, is bound to the same play bar.
 */
package app.playui;

import android.widget.ImageView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.play.AudioPlayBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewindButtonInit extends Lambda implements Function1 {
    public final AudioPlayBar bar;

    public RewindButtonInit(AudioPlayBar audioPlayBar) {
        super(1);
        this.bar = audioPlayBar;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        // One margin comes from dimenForView with 90 and another is 55.5dp; the remaining two are
        // zero.
        AppUtils.setViewMarginsDefault(imageView, DimensionUtils.dimenForView(imageView, "$this$imageView", 90), ViewUtils.dp(55.5d), 0, 0, 12);
        imageView.setImageResource(2131230914);
        ViewUtils.applyCircleRipple(imageView);
        // Only the bar is captured, so each click reads the player's position at click time.
        ButtonFactory.setClickListener(imageView, new RewindClick(bar));
        return Unit.INSTANCE;
    }
}

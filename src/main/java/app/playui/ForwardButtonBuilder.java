/*
 * Styles the fast-forward ImageView of an AudioPlayBar and wires its click to a ForwardClick bound
 * to that same bar, so each tap goes through ForwardClick.onClick.
 */
package app.playui;

import android.widget.ImageView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;
import com.cydetro.record.play.AudioPlayBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForwardButtonBuilder extends Lambda implements Function1 {
    public final AudioPlayBar playBar;

    public ForwardButtonBuilder(AudioPlayBar audioPlayBar) {
        super(1);
        this.playBar = audioPlayBar;
    }

    private final Unit setUp(AudioPlayBar playBar, ImageView imageView) {
        // The end margin is derived from the view and 90 first, then passed as the third margin
        // argument.
        int endMargin = DimensionUtils.dimenForImage(imageView, "$this$imageView", 90);
        AppUtils.setViewMarginsDefault(imageView, 0, ViewUtils.dp(55.5), endMargin, 0, 9);
        imageView.setImageResource(R.drawable.btn_fast_forward);
        ViewUtils.applyRipple(imageView);
        // A new ForwardClick is made on each set-up call and holds the same playBar reference as
        // this builder.
        ButtonFactory.setClickAction(imageView, new ForwardClick(playBar));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp(this.playBar, (ImageView) view);
    }
}

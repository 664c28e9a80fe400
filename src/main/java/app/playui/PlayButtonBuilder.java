package app.playui;

import android.widget.ImageView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;
import app.util.AppUtils;
import com.cydetro.record.R;
import com.cydetro.record.play.AudioPlayBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayButtonBuilder extends Lambda implements Function1 {
    public final AudioPlayBar playBar;

    public PlayButtonBuilder(AudioPlayBar audioPlayBar) {
        super(1);
        this.playBar = audioPlayBar;
    }

    private final Unit setUp(AudioPlayBar playBar, ImageView imageView) {
        // The play icon is set first, matching the stopped state before any click.
        AppUtils.setViewMarginsDefault(imageView, 0, DimensionUtils.dimenForImage(imageView, "$this$imageView", 50), 0, 0, 13);
        imageView.setImageResource(R.drawable.icon_controller_play);
        // The handler gets this same ImageView, so the pause path can reset its icon.
        ButtonFactory.setClickAction(imageView, new PlayButtonAction(playBar, imageView));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp(this.playBar, (ImageView) view);
    }
}

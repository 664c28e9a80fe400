/*
 * Styles the speed TextView of an AudioPlayBar as medium sans-serif 14sp, centred, showing the
 * label at savedPosition. It attaches a SpeedClick that changes the speed and rewrites this same
 * view.
 */
package app.playui;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;
import com.cydetro.record.play.AudioPlayBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpeedTextBuilder extends Lambda implements Function1 {
    public final AudioPlayBar playBar;

    public SpeedTextBuilder(AudioPlayBar audioPlayBar) {
        super(1);
        this.playBar = audioPlayBar;
    }

    private final Unit setUp(AudioPlayBar playBar, TextView textView) {
        AppUtils.setViewMarginsDefault(textView, DimensionUtils.dimenForText(textView, "$this$textView", 28), ViewUtils.dp(55.5), 0, 0, 12);
        textView.setTextSize(14.0f);
        // Style 0 is Typeface.NORMAL; the medium weight comes from the family name.
        textView.setTypeface(Typeface.create("sans-serif-medium", 0));
        textView.setTextColor(ViewUtils.resolveColor(textView, R.color.seekbar_progress_text_color));
        textView.setGravity(Gravity.CENTER);
        // The first label reads savedPosition, so it matches the speed index the bar already
        // holds, which need not be the first.
        textView.setText(playBar.speedLabels[playBar.savedPosition]);
        ViewUtils.applyRipple(textView);
        // SpeedClick gets this TextView, so each tap updates its text.
        ButtonFactory.setClickAction(textView, new SpeedClick(playBar, textView));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp(this.playBar, (TextView) view);
    }
}

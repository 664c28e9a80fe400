/*
 * Function bound to an AudioPlayHeaderLayout that styles a TextView to show the play info's
 * duration, with the play-time icon at its start. It reads playInfo each time it runs, so the text
 * reflects that field at that moment.
 */
package app.playui;

import android.view.Gravity;
import android.widget.TextView;

import app.langselect.AppUtilsKt;
import app.sentence.Subtitle;
import dimens.DimensionUtils;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;
import com.cydetro.record.play.AudioPlayHeaderLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderTitleBuilder extends Lambda implements Function1 {
    public final AudioPlayHeaderLayout layout;

    public HeaderTitleBuilder(AudioPlayHeaderLayout audioPlayHeaderLayout) {
        super(1);
        this.layout = audioPlayHeaderLayout;
    }

    private final Unit setUp(AudioPlayHeaderLayout audioPlayHeaderLayout, TextView textView) {
        // dimenForText takes the view and 40 to give the first margin; the other margins are zero.
        AppUtils.setViewMarginsDefault(textView, DimensionUtils.dimenForText(textView, "$this$textView", 40), 0, 0, 0, 14);
        Subtitle playInfo = audioPlayHeaderLayout.playInfo;
        // The text is null when there is no playInfo. TextView.setText(null) shows empty text, so
        // the label is blank rather than throwing.
        String durationText = playInfo != null ? AppUtilsKt.formatDuration(playInfo.duration) : null;
        textView.setText(durationText);
        textView.setTextSize(13.0f);
        // Centring vertically lines the text up with the start drawable.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ViewUtils.resolveColor(textView, R.color.purple500));
        // The relative start drawable moves to the right edge in right-to-left layouts; the 5dp
        // padding below keeps it off the text.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_play_time_record, 0, 0, 0);
        textView.setCompoundDrawablePadding(ViewUtils.dp(5));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp(this.layout, (TextView) view);
    }
}

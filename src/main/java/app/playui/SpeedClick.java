/*
 * Click handler that steps an AudioPlayBar to its next playback speed, wrapping around at the end,
 * and updates the speed label.
 */
package app.playui;

import android.view.View;
import android.widget.TextView;

import analytics.Analytics;
import com.cydetro.record.play.AudioPlayBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeedClick extends Lambda implements Function1 {
    public final AudioPlayBar playBar;
    public final TextView speedText;

    public SpeedClick(AudioPlayBar audioPlayBar, TextView textView) {
        super(1);
        this.playBar = audioPlayBar;
        this.speedText = textView;
    }

    private final Unit onClick(AudioPlayBar playBar, TextView textView, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Analytics.logEvent("filespage_times_click", null, null, 30);
        // savedPosition indexes both speeds and speedLabels, so speedLabels needs at least as many
        // entries as speeds. With four speeds, 3 becomes (3 + 1) % 4 = 0.
        playBar.savedPosition = (playBar.savedPosition + 1) % playBar.speeds.length;
        playBar.setSpeed(playBar.speeds[playBar.savedPosition], false);
        // The label comes from the same index, so the text matches the speed just applied.
        textView.setText(playBar.speedLabels[playBar.savedPosition]);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.onClick(this.playBar, this.speedText, (View) view);
    }
}

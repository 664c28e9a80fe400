/*
 * Click handler that asks an AudioPlayBar to move playback five seconds ahead, then logs the tap.
 */
package app.playui;

import android.media.MediaPlayer;
import android.view.View;

import analytics.Analytics;
import com.cydetro.record.play.AudioPlayBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForwardClick extends Lambda implements Function1 {
    public final AudioPlayBar playBar;

    public ForwardClick(AudioPlayBar playBar) {
        super(1);
        this.playBar = playBar;
    }

    private final Unit onClick(AudioPlayBar playBar, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Without a MediaPlayer the base stays 0, so the seek target becomes 5000 ms.
        int targetCurrent = 0;
        if (playBar.mediaPlayer != null) {
            MediaPlayer player = playBar.mediaPlayer;
            targetCurrent = player.getCurrentPosition();
        }
        // 5000 ms is added to the current position; at 12,300 ms the bar is asked to seek to
        // 17,300 ms. Any bound on the target is left to seekTo.
        playBar.seekTo(targetCurrent + 5000, false);
        Analytics.logEvent("filespage_forward_click", null, null, 30);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.onClick(this.playBar, (View) view);
    }
}

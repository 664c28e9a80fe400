/*
 * Click handler that seeks the play bar back from the player's current position and logs an
 * analytics event.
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

public final class RewindClick extends Lambda implements Function1 {
    public final AudioPlayBar bar;

    public RewindClick(AudioPlayBar audioPlayBar) {
        super(1);
        this.bar = audioPlayBar;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        AudioPlayBar audioPlayBar = bar;
        MediaPlayer mediaPlayer = audioPlayBar.mediaPlayer;
        // Jump back five seconds.
        int currentPosition = (mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0) - 5000;
        // Example: at 3000 ms the target is -2000, and with no player it is -5000. This handler
        // passes the value on without clamping it.
        audioPlayBar.seekTo(currentPosition, false);
        Analytics.logEvent("filespage_backward_click", null, null, 30);
        return Unit.INSTANCE;
    }
}

/*
 * Click handler that toggles an AudioPlayBar between playing and paused, logs each tap, and swaps
 * the button icon to match the new state.
 */
package app.playui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import analytics.Analytics;
import app.langselect.AppUtilsKt;
import com.cydetro.record.R;
import com.cydetro.record.play.AudioPlayBar;
import playback.PlayingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayButtonAction extends Lambda implements Function1 {
    public final AudioPlayBar playBar;
    public final ImageView playIcon;

    public PlayButtonAction(AudioPlayBar playBar, ImageView imageView) {
        super(1);
        this.playBar = playBar;
        this.playIcon = imageView;
    }

    private final Unit onClick(AudioPlayBar playBar, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Analytics.logEvent("filespage_playbutton_click", null, null, 30);
        MediaPlayer player = playBar.mediaPlayer;
        // A missing player counts as not playing, so this branch also runs before any player
        // exists. Then only the speed, the state and the icon change.
        if (player == null || !player.isPlaying()) {
            playBar.setSpeed(playBar.pendingSpeed, true);
            // Marks the shared playing state as not paused before start() is called.
            AppUtilsKt.setValueIfChanged(PlayingState.paused, Boolean.FALSE);
            MediaPlayer current = playBar.mediaPlayer;
            if (current != null) {
                current.start();
            }
            // Starting shows the pause icon and the other branch shows the play icon, so the icon
            // always names the action of the next tap.
            playBar.playButton.setImageResource(R.drawable.icon_controller_pause);
        } else {
            MediaPlayer current = playBar.mediaPlayer;
            if (current != null) {
                // With a null player the pause is skipped, but the play icon is still set.
                current.pause();
            }
            this.playIcon.setImageResource(R.drawable.icon_controller_play);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.onClick(this.playBar, (View) view);
    }
}

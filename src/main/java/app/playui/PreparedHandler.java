/*
 * Runs once the MediaPlayer is prepared and fills the play bar. It sets the seek bar range from
 * the duration in milliseconds and the marks from the recording's markTimes. It then sets the
 * duration label and posts the progress updater after 160ms.
 */
package app.playui;

import android.media.MediaPlayer;

import app.langselect.AppUtilsKt;
import app.sentence.Subtitle;

import com.cydetro.record.play.AudioPlayBar;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedHandler implements MediaPlayer.OnPreparedListener {
    public final AudioPlayBar bar;
    public final Subtitle recording;

    public PreparedHandler(AudioPlayBar audioPlayBar, Subtitle subtitle) {
        this.bar = audioPlayBar;
        this.recording = subtitle;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AudioPlayBar audioPlayBar = bar;
        Intrinsics.checkNotNullParameter(audioPlayBar, "this$0");
        MediaPlayer player = audioPlayBar.mediaPlayer;
        audioPlayBar.seekBar.setMax(player != null ? player.getDuration() : 0);
        Subtitle subtitle = recording;
        audioPlayBar.seekBar.setMarks(subtitle != null ? subtitle.markTimes : null);
        MediaPlayer currentPlayer = audioPlayBar.mediaPlayer;
        // Example: a duration of 125000 ms becomes 125 through integer division before
        // formatSeconds. With no player, the label shows 00:00.
        audioPlayBar.durationView.setText(currentPlayer != null ? AppUtilsKt.formatSeconds(currentPlayer.getDuration() / 1000) : "00:00");
        audioPlayBar.postDelayed(audioPlayBar.progressUpdater, 160L);
    }
}

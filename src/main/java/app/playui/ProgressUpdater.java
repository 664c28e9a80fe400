/*
 * Runnable that refreshes an AudioPlayBar's time label and seek bar from the player's position and
 * reposts itself on the bar every 160 ms.
 */
package app.playui;

import android.media.MediaPlayer;
import android.os.Build;

import app.language.ToolKit;
import app.langselect.AppUtilsKt;
import com.cydetro.record.play.AudioPlayBar;

public final class ProgressUpdater implements Runnable {
    public final AudioPlayBar playBar;

    public ProgressUpdater(AudioPlayBar audioPlayBar) {
        this.playBar = audioPlayBar;
    }

    @Override
    public final void run() {
        int targetProgress;
        // Rescheduling comes first, so the loop keeps running through the early return while
        // paused. It stops only if it is removed from the bar's queue.
        this.playBar.postDelayed(this, 160L);
        if (playBar.mediaPlayer != null) {
            MediaPlayer player = playBar.mediaPlayer;
            if (!player.isPlaying()) {
                return;
            }
        }
        // Reached when the player is playing or when no player exists; with no player the display
        // shows 0.
        if (playBar.mediaPlayer != null) {
            MediaPlayer current = playBar.mediaPlayer;
            targetProgress = current.getCurrentPosition();
        } else {
            targetProgress = 0;
        }
        // Integer division turns milliseconds into whole seconds; 65,432 ms gives 65.
        String formattedTime = AppUtilsKt.formatSeconds(targetProgress / 1000);
        playBar.currentTimeView.setText(formattedTime);
        // The animated setter is used on API 24 (N) and newer, and older versions set the progress
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ToolKit.setProgressAnimated(playBar.seekBar, targetProgress);
        } else {
            playBar.seekBar.setProgress(targetProgress);
        }
    }
}

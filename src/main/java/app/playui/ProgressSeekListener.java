/*
 * Seek bar listener tied to an AudioPlayBar. Pressing the bar pauses a playing player, releasing
 * it seeks to the chosen progress, and changes not made by the user go to the callback.
 */
package app.playui;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.cydetro.record.play.AudioPlayBar;

import kotlin.jvm.functions.Function1;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Function1 callback;
    public final AudioPlayBar playBar;

    public ProgressSeekListener(Function1 function, AudioPlayBar audioPlayBar) {
        this.callback = function;
        this.playBar = audioPlayBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // User drags are skipped here because the seek happens once, on release, in
        // onStopTrackingTouch. Only programmatic progress updates reach callback, boxed as
        // Integer.
        if (!fromUser) {
            Integer value = progress;
            this.callback.invoke(value);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        MediaPlayer player = playBar.mediaPlayer;
        // Only a playing player is paused, and nothing here resumes it on release.
        if (player != null && player.isPlaying()) {
            MediaPlayer current = playBar.mediaPlayer;
            if (current != null) {
                current.pause();
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int targetProgress;
        if (seekBar != null) {
            targetProgress = seekBar.getProgress();
        } else {
            // A null SeekBar falls back to position 0.
            targetProgress = 0;
        }
        playBar.seekTo(targetProgress, true);
    }
}

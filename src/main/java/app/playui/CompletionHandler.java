/*
 * When the MediaPlayer reports completion, resets the bar's play button to a fixed image resource.
 * It leaves the player, the seek bar and the duration label untouched.
 */
package app.playui;

import android.media.MediaPlayer;

import com.cydetro.record.play.AudioPlayBar;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    public final AudioPlayBar bar;

    public CompletionHandler(AudioPlayBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayBar audioPlayBar = bar;
        Intrinsics.checkNotNullParameter(audioPlayBar, "this$0");
        audioPlayBar.playButton.setImageResource(2131230934);
    }
}

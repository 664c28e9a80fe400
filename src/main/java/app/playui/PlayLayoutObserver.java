/*
 * A LiveData observer whose kind selects its behavior. Kind 0 receives a Boolean and removes the
 * layout's overUsedMask when the value is true. Any other kind hands the new Subtitle to
 * AudioPlayLayout.onPlayingChanged.
 */
package app.playui;

import androidx.lifecycle.Observer;

import app.sentence.Subtitle;

import com.cydetro.record.play.AudioPlayLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PlayLayoutObserver implements Observer {
    /**
     * 0 selects the Boolean mask case; every other value selects the Subtitle case.
     */
    public final int kind;
    public final AudioPlayLayout layout;

    public PlayLayoutObserver(AudioPlayLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onChanged(Object value) {
        AudioPlayLayout audioPlayLayout = layout;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                Intrinsics.checkNotNullParameter(audioPlayLayout, "this$0");
                if (booleanValue) {
                    audioPlayLayout.removeView(audioPlayLayout.overUsedMask);
                    return;
                }
                // A false value does nothing, and the mask is not added back.
                return;
            default:
                AudioPlayLayout.onPlayingChanged(audioPlayLayout, (Subtitle) value);
                return;
        }
    }
}

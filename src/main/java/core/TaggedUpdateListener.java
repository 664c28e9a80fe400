/*
 * On every animation frame, stores the animated value as a whole percent in KeyValueStore under
 * tag.
 */
package core;

import android.animation.ValueAnimator;

import storage.KeyValueStore;

/**
 * Follows the upload bar's animation and stores the shown percent under the record's key (tag),
 * so a rebound row resumes from there. kind is the listener's purpose (4, the upload bar).
 */
public final class TaggedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final String tag;
    public final int kind;

    public TaggedUpdateListener(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, as from ValueAnimator.ofFloat. A value of 0.375
        // gives 37.5, which rounds to 38.
        KeyValueStore.putInt(this.tag, Math.round((Float) animation.getAnimatedValue() * 100));
    }
}

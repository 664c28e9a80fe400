/*
 * A touch listener that claims every touch event on the view it is set on.
 */
package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The over-used mask's backdrop (TouchableBackground): it takes every touch, so nothing under the
 * mask can be used. kind is the case of the merged listener (1, the mask's backdrop).
 */
public final class TouchConsumingListener implements View.OnTouchListener {
    public final int kind;

    public TouchConsumingListener(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true for the down event makes this view receive and consume the rest of that
        // gesture, so views underneath get none of it.
        return true;
    }
}

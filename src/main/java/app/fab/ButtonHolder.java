/*
 * Carries one floating action button behind the FabHolderCallback interface; the reference is set
 * once, in the constructor.
 */
package app.fab;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.widget.FabHolderCallback;

public final class ButtonHolder implements FabHolderCallback {
    public final FloatingActionButton button;

    public ButtonHolder(FloatingActionButton button) {
        this.button = button;
    }
}

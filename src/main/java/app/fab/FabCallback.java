/*
 * Base class with empty hooks, so a subclass overrides only what it needs.
 */
package app.fab;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabCallback {
    public void onFabAction(FloatingActionButton button) {}
    public void onFabDone() {}
}

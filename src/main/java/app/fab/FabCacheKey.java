/*
 * Pairs a floating action button with a ViewKey so the pair can serve as a hash key whose identity
 * comes from the ViewKey alone.
 */
package app.fab;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewKey;

public final class FabCacheKey {
    public final FloatingActionButton button;
    public final ViewKey key;

    public FabCacheKey(FloatingActionButton button, ViewKey key) {
        this.button = button;
        this.key = key;
    }

    // Equality depends only on the wrapped key, not on the button.
    @Override
    public final boolean equals(Object o) {
        return o instanceof FabCacheKey && ((FabCacheKey) o).key.equals(key);
    }

    /**
     * Hashes only the key, matching equals, so two instances holding different buttons but equal
     * keys land on the same hash entry.
     */
    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}

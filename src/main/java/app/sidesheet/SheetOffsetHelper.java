/*
 * Derives a non-negative offset from three fields of a SideSheetBehavior.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetOffsetHelper extends SheetHelper {
    public final SideSheetBehavior behavior;

    public SheetOffsetHelper(SideSheetBehavior<? extends View> behavior) {
        this.behavior = behavior;
    }

    public final int getMaxOffset() {
        // Computes m minus l minus n, floored at 0: m 400, l 100, n 20 give 280, while l 300 and n
        // 150 give -50 and so return 0.
        return Math.max(0, behavior.m - behavior.l - behavior.n);
    }
}

/*
 * Records a requested state for a SideSheetBehavior and posts updateRunnable on the sheet view's
 * next animation frame, posting only while no post is pending.
 */
package app.sidesheet;

import runnables.DispatchRunnable;

import O.q0_2;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

public final class StateUpdater {
    public final SideSheetBehavior behavior;
    public final DispatchRunnable updateRunnable;
    /**
     * While true, calls only overwrite state and post nothing.
     */
    public boolean pending;
    public int state;

    public StateUpdater(SideSheetBehavior sideSheet) {
        behavior = sideSheet;

        updateRunnable =
                new DispatchRunnable(
                        this,
                        9);
    }

    public final void postStateChange(int newState) {
        SideSheetBehavior sideSheet = behavior;
        // Without a view in o the request is dropped, and state keeps its old value.
        if (sideSheet.o != null && sideSheet.o.get() != null) {
            this.state = newState;
            if (!this.pending) {
                View view = (View) sideSheet.o.get();
                WeakHashMap weakHashMap = q0_2.a;
                // postOnAnimation runs the runnable on the next animation frame.
                view.postOnAnimation(updateRunnable);
                pending = true;
            }
        }
    }
}

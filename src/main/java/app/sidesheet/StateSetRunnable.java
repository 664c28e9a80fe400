/*
 * Applies a requested state to a SideSheetBehavior when its a method is called with a view. States
 * 1 and 2 are refused with an exception. Other states go straight to the behavior's s method when
 * o holds no view; otherwise they go through a StateTask that runs at once or is posted to that
 * view.
 */
package app.sidesheet;

import tasks.StateTask;

import O.q0_2;

import P.y_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import dimens.DimensionUtils;

import java.util.WeakHashMap;

public final class StateSetRunnable implements y_2 {
    public final SideSheetBehavior behavior;
    public final int state;

    public StateSetRunnable(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        SideSheetBehavior sideSheet = behavior;
        int targetState = state;
        sideSheet.getClass();
        // States 1 and 2 throw IllegalArgumentException with a message naming DRAGGING or
        // SETTLING.
        if (targetState != 1 && targetState != 2) {
            if (sideSheet.o != null && sideSheet.o.get() != null) {
                View v = (View) sideSheet.o.get();
                StateTask runnable = new StateTask(targetState, 2, sideSheet);
                ViewParent parent = v.getParent();
                // A pending layout on an attached view defers the task with post instead of
                // running it now; posting needs the view attached.
                if (parent != null && parent.isLayoutRequested()) {
                    WeakHashMap weakHashMap = q0_2.a;
                    if (v.isAttachedToWindow()) {
                        v.post(runnable);
                        return true;
                    }
                }
                // Reached when the parent is null, has no pending layout, or the view is detached.
                runnable.run();
                return true;
            } else {
                sideSheet.s(targetState);
                // Every accepted path returns true.
                return true;
            }
        } else {
            throw new IllegalArgumentException(DimensionUtils.concat(new StringBuilder("STATE_"), (targetState == 1 ? "DRAGGING" : "SETTLING"), " should not be set externally."));
        }
    }
}

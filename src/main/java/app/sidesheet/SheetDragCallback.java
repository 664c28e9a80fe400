/*
 * Overrides j_2's methods to drive a SideSheetBehavior from its sheet view, reading and writing
 * the behavior's fields directly. Method j picks target state 3 or 5 from the velocities and the
 * view's position, using the limit from SheetOffsetHelper.getMaxOffset, and passes it to the
 * behavior's u method. Method i adjusts the optional content view's right margin and calls onSlide
 * on every SheetCallback in t.
 */
package app.sidesheet;

import Y.j_2;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends j_2 {
    public final SideSheetBehavior behavior;

    public SheetDragCallback(SideSheetBehavior sideSheet) {
        this.behavior = sideSheet;
    }

    @Override
    public final int a(View view, int newLeft) {
        SideSheetBehavior sideSheet = behavior;
        SheetOffsetHelper helper = sideSheet.a;
        int maxOffset = helper.getMaxOffset();
        int sheetWidth = sideSheet.m;
        // The new left, getMaxOffset and field m are passed to J.a_2.b, whose result is returned
        // as is.
        return J.a_2.b(newLeft, maxOffset, sheetWidth);
    }

    @Override
    public final int b(View view, int top) {
        // Ignores the proposed top and returns the current one, so the view's top never changes
        // through this method.
        return view.getTop();
    }

    @Override
    public final int c(View view) {
        return behavior.m;
    }

    @Override
    public final void h(int state) {
        SideSheetBehavior sideSheet = behavior;
        // Only state 1 is forwarded to s, and only while g is true; other states are dropped.
        if (state == 1 && sideSheet.g) {
            sideSheet.s(1);
        }
    }

    @Override
    public final void i(View view, int left, int top) {
        SideSheetBehavior sideSheet = behavior;
        View contentView = null;
        // The content view is optional; without it only the callbacks below run.
        if (sideSheet.p != null) {
            contentView = (View) sideSheet.p.get();
        }
        if (contentView != null) {
            // Throws ClassCastException if the content view's layout params are not
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            if (layoutParams != null) {
                SheetOffsetHelper helper = sideSheet.a;
                int sheetLeft = view.getLeft();
                int sheetRight = view.getRight();
                SideSheetBehavior behaviour = helper.behavior;
                int spaceToTheRight = behaviour.m;
                // The right margin becomes the gap between m and the sheet's left edge, e.g. m 400
                // and left 250 give 150. When left passes m the margin is left as it was, but the
                // params are still reapplied.
                if (sheetLeft <= spaceToTheRight) {
                    layoutParams.rightMargin = spaceToTheRight - sheetLeft;
                }
                contentView.setLayoutParams(layoutParams);
            }
        }
        Set<SheetCallback> sheetCallbacks = sideSheet.t;
        // Every callback in t gets onSlide, in the set's iteration order.
        if (!sheetCallbacks.isEmpty()) {
            SheetOffsetHelper helper = sideSheet.a;
            int sheetLeft = helper.behavior.m;
            int maxOffset = helper.getMaxOffset();
            Iterator<SheetCallback> iterator = sheetCallbacks.iterator();
            while (iterator.hasNext()) {
                SheetCallback sheetCallback = iterator.next();
                sheetCallback.onSlide();
            }
        }
    }

    @Override
    public final void j(View view, float velocityX, float velocityY) {
        int targetState;

        SheetOffsetHelper helper;
        helper = behavior.a;

        helper.getClass();

        // Any negative horizontal velocity means state 3, whatever the position.
        if (!(velocityX < 0)) {
            float currentPosition = view.getRight();
            SideSheetBehavior sideSheet = helper.behavior;

            // Projects the right edge forward by k times the horizontal velocity.
            float projectedPosition = sideSheet.k * velocityX + currentPosition;

            if (Math.abs(projectedPosition) > .5f) {
                // && binds tighter than ||, so state 5 follows from a dominant horizontal velocity
                // above 500, or from a left edge past half of m minus getMaxOffset; e.g. m 400 and
                // offset 280 put that line at 60.
                targetState = Math.abs(velocityX) > Math.abs(velocityY) && velocityX > 500 || view.getLeft() > (sideSheet.m - helper.getMaxOffset()) / 2 ?
                        5 :
                        3;
            } else {
                // With zero or non-dominant horizontal velocity, the distances from left to
                // getMaxOffset and to m decide. With left 350, offset 280 and m 400 they are 70
                // and 50, so 70 >= 50 gives 5; a tie also gives 5.
                if (velocityX == 0 || !(Math.abs(velocityX) > Math.abs(velocityY))) {
                    int sheetLeft = view.getLeft();
                    targetState = Math.abs(sheetLeft - helper.getMaxOffset()) >= Math.abs(sheetLeft - sideSheet.m) ?
                            5 :
                            3;
                } else {
                    // A nonzero, dominant horizontal velocity whose projection is within 0.5 of
                    // zero goes straight to 5.
                    targetState = 5;
                }
            }
        } else {
            targetState = 3;
        }
        behavior.u(view, targetState, true);

    }

    @Override
    public final boolean k(View view, int pointerId) {
        SideSheetBehavior sideSheet = behavior;
        // Returns false while h is 1; otherwise it returns true only when the view is the one o
        // refers to, and false when o is null.
        if (sideSheet.h == 1) {
            return false;
        }
        if (sideSheet.o != null) {
            return sideSheet.o.get() == view;
        }
        return false;
    }
}

/*
 * Carries a side sheet's int state through saved instance state, after the parent state written by
 * AbsSavedState.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    /**
     * Copied from the behavior's field h when saving, and read back from the parcel when
     * restoring.
     */
    public final int state;

    public SavedState(Parcel in) {
        // No class loader is passed to the superclass.
        this(in, null);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the superclass data; the Parcel constructor reads it back in the same
        // order, so the two must stay in step.
        out.writeInt(state);
    }

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        state = source.readInt();
    }

    public SavedState(Parcelable superState, SideSheetBehavior<?> behavior) {
        super(superState);
        state = behavior.h;
    }
}

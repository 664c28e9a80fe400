/*
 * Rebuilds SavedState objects from a Parcel, with or without a class loader, and makes typed
 * arrays of them for the Parcelable framework.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Same as the loader variant, but with a null loader.
        return new SavedState(source, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }
}

package store;

import android.content.Context;

/**
 * Stands in for the log SDK's on-disk log store, which LogTracker opens at start. Nothing in the app
 * reads or writes it, so it holds nothing.
 */
public final class DiskStore {
    public DiskStore(Context context) {
    }
}

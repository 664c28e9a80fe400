package store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the log SDK's store of requests that failed to upload (LogUploadTask adds them for
 * a retry). It keeps them in memory.
 */
public final class ConfigStore {
    private final List<Object> pending = new ArrayList<>();

    public ConfigStore(Context context) {
    }

    public synchronized void add(Object requestContext) {
        pending.add(requestContext);
    }
}

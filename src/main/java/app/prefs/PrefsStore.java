/*
 * A thin wrapper over one private SharedPreferences file named by fileName. Reads return "" for
 * missing or blank values. remove queues deletions on an editor created on first use, and commit
 * writes them, normally adding a "t" timestamp first, then opens the file again. With a null
 * context, getString returns "" and every other call does nothing.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

public final class PrefsStore {
    /**
     * Created on the first remove and kept after commit, so later removes reuse it.
     */
    public SharedPreferences.Editor editor = null;
    public final String fileName;
    public final Context context;
    public SharedPreferences prefs = null;
    public final boolean skipTimestamp;

    public PrefsStore(Context context, String preferencesName, String fileName, boolean sync, boolean skipTimestamp) {
        this.skipTimestamp = skipTimestamp;
        this.fileName = fileName;
        this.context = context;

        if (context != null) {
            this.prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }

    public final String getString(String key) {
        String value = "";
        if (this.prefs != null) {
            value = this.prefs.getString(key, value);
            // Values that AppUtils.isBlankString judges blank are returned as "".
            if (AppUtils.isBlankString(value)) {
                value = "";
            }
        }
        return value;
    }

    public final void commit() {
        long time = System.currentTimeMillis();
        if (this.editor != null) {
            if (!this.skipTimestamp && this.prefs != null) {
                // "t" holds the commit time in milliseconds unless skipTimestamp is set.
                this.editor.putLong("t", time);
            }
            this.editor.commit();
        }

        // Reopen the preferences file after writing
        if (this.prefs != null) {
            if (this.context != null) {
                this.prefs = this.context.getSharedPreferences(this.fileName, Context.MODE_PRIVATE);
            }
        }
    }

    public final void remove(String key) {
        // Blank keys and "t" are ignored, so the timestamp key can never be queued for removal.
        if (!AppUtils.isBlankString(key) && !key.equals("t")) {
            if (this.editor == null && this.prefs != null) {
                this.editor = this.prefs.edit();
            }
            if (this.editor != null) {
                this.editor.remove(key);
            }
        }
    }
}

/*
 * Stores and removes one string under a fixed key in a private preferences file. apply() writes to
 * disk asynchronously, though later reads in the same process see the change at once.
 */
package app.billing2;

import android.content.Context;

/** The Alipay agreement's sign parameter from the payment server (VipSyncAction), kept in the app's preferences. */
public final class TokenManager {
    private static final String PREFS = "alipay_agreement";
    private static final String KEY_SIGN_PARAM = "sign_param";

    private TokenManager() {
    }

    public static void save(Context context, String signParam) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SIGN_PARAM, signParam).apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_SIGN_PARAM).apply();
    }
}

/*
 * A static-only helper over MMKV's default store, so MMKV.initialize in App.onCreate must have run
 * first.
 */
package app.billing2;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/** The signed-in account (the SMS login's keys, set by VerifyLoginTask). */
public final class AccountProvider {
    private AccountProvider() {
    }

    /** Signs the user out: the login keys are removed, so the next start asks for a login again. */
    public static void signOut(Context context) {
        MMKV store = MMKV.defaultMMKV();
        store.remove("USER_SHOULD_LOGIN");
        store.remove("USER_PHONE");
    }
}

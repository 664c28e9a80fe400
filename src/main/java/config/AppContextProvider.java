/*
 * A singleton that gives code without a context the application context, a fixed edition number
 * and the privacy-agreement state. markPrivacyAgreed stores true under one MMKV key. getState
 * reads that key back and returns 0 once it is set and 3 before, and a missing key counts as not
 * agreed.
 */
package config;

import android.content.Context;

import com.cydetro.common.ContextProvider;
import com.tencent.mmkv.MMKV;

/**
 * The app's identity and first-start state for code without a context: the application context,
 * the edition and whether the user has agreed to the privacy notice (kept in the key-value store).
 */
public final class AppContextProvider {
    /** getState() while the privacy notice has not been agreed to; GuideActivity then shows it. */
    private static final int STATE_PRIVACY_PENDING = 3;

    /** getState() once the privacy notice has been agreed to. */
    private static final int STATE_READY = 0;

    /**
     * This build is the LectMate edition: its home page is free.talent.lect_mate.LectHomeLayout and
     * its privacy notice free.talent.lect_mate.PrivacyNoticeLayout.
     */
    private static final int EDITION = 3;

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private AppContextProvider() {
    }

    /**
     * get and getInstance return the same single instance.
     */
    public static AppContextProvider get() {
        return INSTANCE;
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    /** The application context, as ContextProvider stored it at start-up. */
    public static Context getContext() {
        return ContextProvider.appContext;
    }

    /**
     * getEdition and getAppType both return the same constant.
     */
    public int getEdition() {
        return EDITION;
    }

    public int getAppType() {
        return EDITION;
    }

    public void markPrivacyAgreed() {
        MMKV.defaultMMKV().putBoolean(KEY_PRIVACY_AGREED, true);
    }

    public int getState() {
        // Nothing in this class clears the key, so after markPrivacyAgreed getState keeps
        // returning 0.
        return MMKV.defaultMMKV().getBoolean(KEY_PRIVACY_AGREED, false) ? STATE_READY : STATE_PRIVACY_PENDING;
    }
}

/*
 * An immutable value. versionCode is a long, so it holds the full version code, and the companion
 * has no members.
 */
package app.info;

/**
 * The installed app's version, as the manifest gives it (versionName and versionCode).
 */
public final class AppInfo {
    public static final Companion Companion = new Companion();

    public final String versionName;
    public final long versionCode;

    public AppInfo(String versionName, long versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    /** AppInfo's companion object: it has no members. */
    public static final class Companion {
        private Companion() {
        }
    }
}

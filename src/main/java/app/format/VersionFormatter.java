/*
 * Joins the name and code; AppInfoFactory's fallback values give "Version  (0)".
 */
package app.format;

import app.info.AppInfo;

/**
 * The About page's version line: "Version 1.2.3 (45)".
 */
public final class VersionFormatter {
    private VersionFormatter() {
    }

    public static String format(AppInfo info) {
        return "Version " + info.versionName + " (" + info.versionCode + ")";
    }
}

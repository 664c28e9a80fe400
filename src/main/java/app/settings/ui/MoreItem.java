/*
 * An immutable pair of resource ids with no behavior of its own.
 */
package app.settings.ui;

/**
 * One More-page row: its label and its start icon (0 for none). SettingsAdapter pairs it with the
 * row's action.
 */
public final class MoreItem {
    public final int textRes;
    public final int iconRes;

    public MoreItem(int textRes, int iconRes) {
        this.textRes = textRes;
        this.iconRes = iconRes;
    }

    public MoreItem(int textRes) {
        // Rows without an icon use this, which passes 0 as the icon.
        this(textRes, 0);
    }
}

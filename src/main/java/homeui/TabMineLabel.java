/*
 * Holds one shared TabHomeLabel that pairs the mine tab's text with its icon, and the private
 * constructor blocks any other instance.
 */
package homeui;

import com.cydetro.record.R;

/** The mine tab's label (styled as TabHomeLabel). */
public final class TabMineLabel {
    public static final TabHomeLabel INSTANCE = new TabHomeLabel(R.string.tab_mine, R.drawable.ic_more_settings);

    private TabMineLabel() {
    }
}

/*
 * Holds no styler of its own. INSTANCE is the very object DateTextInit.INSTANCE, so a change there
 * restyles the length too.
 */
package viewparts;

/** A record row's length, at the start of the last line: styled as the date line (DateTextInit). */
public final class LengthTextInit {
    public static final DateTextInit INSTANCE = DateTextInit.INSTANCE;

    private LengthTextInit() {
    }
}

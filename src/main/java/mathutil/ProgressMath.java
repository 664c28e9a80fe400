/*
 * Static helpers only; the private constructor prevents instances.
 */
package mathutil;

/** Arithmetic for progress bars. */
public final class ProgressMath {

    private ProgressMath() {
    }

    /** The mark held within the bar's range 0..max. */
    public static int clampMark(int mark, int max) {
        // With max 100, -5 gives 0 and 150 gives 100; a max below 0 always gives 0.
        return Math.max(0, Math.min(mark, max));
    }
}

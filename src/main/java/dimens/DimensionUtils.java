/*
 * Static helpers for the view-building lambdas. Every dp-named method shares one rounding
 * conversion; spToPx scales by font size instead. The rest build strings with + or StringBuilder
 * and clamp a linear interpolation.
 */
package dimens;

import android.util.TypedValue;
import android.view.View;

/**
 * dp and sp sizes for the init lambdas (the String argument is the receiver name the Kotlin
 * null check carried), and the small string-concatenation helpers.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /**
     * Multiplies by density and adds 0.5 before the int cast, which rounds non-negative values to
     * nearest: 10dp at density 2.625 is 26.25 + 0.5 = 26.75, which becomes 26. Negative input is
     * truncated toward zero after the shift, so -10dp becomes -25.
     */
    private static int dp(View view, float value) {
        return (int) (value * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * This and every dp-named method below ignore name and return dp(view, value). For the same
     * view and value, any of them gives the same pixels.
     */
    public static int imageDp(View view, String name, int value) {
        return dp(view, value);
    }

    public static int imageViewDp(View view, String name, int value) {
        return dp(view, value);
    }

    public static int textDp(View view, String name, int value) {
        return dp(view, value);
    }

    public static int textViewDp(View view, String name, int value) {
        return dp(view, value);
    }

    public static int dimenForText(View view, String name, int value) {
        return dp(view, value);
    }

    public static int dimenForView(View view, String name, int value) {
        return dp(view, value);
    }

    public static int dimenForImage(View view, String name, int value) {
        return dp(view, value);
    }

    public static int dimen(View view, String name, int value) {
        return dp(view, value);
    }

    public static int resolveDimen(View view, String name, int value) {
        return dp(view, value);
    }

    public static int dimenPx(View view, String name, int value) {
        return dp(view, value);
    }

    public static int dimenPxOrDefault(View view, String name, int value) {
        return dp(view, value);
    }

    /**
     * applyDimension scales by the display density and the user's font scale, so the result
     * follows the font size setting. For example, 12sp at density 3 and font scale 1 is 36 + 0.5,
     * cast to 36.
     */
    public static int spToPx(View view, String name, int value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                view.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Java's + turns a null second into "null" instead of failing.
     */
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    /**
     * Appends onto the caller's builder, so the builder still holds the added text after the call.
     */
    public static String concat(StringBuilder builder, Object second, String third) {
        return builder.append(second).append(third).toString();
    }

    public static StringBuilder concatBuilder(String first, Object second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Delegates to concatBuilder, so both return a fresh builder holding the three parts in order.
     */
    public static StringBuilder newBuilder(String first, Object second, String third) {
        return concatBuilder(first, second, third);
    }

    /**
     * Appends onto the passed builder, as concat(StringBuilder, ...) does.
     */
    public static String joinWith(StringBuilder builder, String separator, Object last) {
        return builder.append(separator).append(last).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String second, Object third) {
        return builder.append(second).append(third).toString();
    }

    /** name + extension; a null name gives "null" + extension, as string concatenation does. */
    public static String withExtension(String name, String extension) {
        return name + extension;
    }

    /** Goes from start to stop by fraction (which may pass 1), but never below min. */
    public static float interpolate(float stop, float start, float fraction, float min) {
        // Example: stop 10, start 2, fraction 0.5 gives 2 + 8 × 0.5 = 6, and fraction 1.5 gives
        // 14. With stop 0, start 4, fraction 1.5, the result -2 is raised to min.
        return Math.max(start + (stop - start) * fraction, min);
    }
}

/*
 * Stateless holder whose constructor ignores its argument.
 */
package guideui;

/** The companion of com.cydetro.record.guide.GuideActivity (GuideActivity.Companion). */
public final class GuideActivityCompanion {
    public GuideActivityCompanion(Object marker) {
    }
}

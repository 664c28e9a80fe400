package guideui;

/** The companion of com.cydetro.record.guide.GuideActivity (GuideActivity.Companion). */
public final class Companion {
    public Companion(Object marker) {
    }
}

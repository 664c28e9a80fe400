package app.home;

import analytics.Analytics;
import analytics.AnalyticsConfig;
import app.language.LanguageItem;

public final class SetNameAction extends Q3.n_2 implements P3.l_2 {
    public static final SetNameAction INSTANCE = new SetNameAction();

    public SetNameAction() {
        super(1);
    }

    /**
     * Stores the chosen item's languageId as the shared analytics language. No other field of the
     * item is read.
     */
    @Override
    public final Object l(Object obj) {
        LanguageItem item = (LanguageItem) obj;

        Analytics analytics = AnalyticsConfig.analytics;
        String languageId = item.languageId;
        analytics.getClass();
        Q3.m_2.f(languageId, "<set-?>");
        analytics.language = languageId;
        return D3.m_2.a;
    }
}

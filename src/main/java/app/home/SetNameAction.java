/*
 * A shared callback that copies a chosen LanguageItem's languageId into the Analytics singleton's
 * language field.
 */
package app.home;

import analytics.Analytics;
import app.language.LanguageItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetNameAction extends Lambda implements Function1 {
    public static final SetNameAction INSTANCE = new SetNameAction();

    public SetNameAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object itemValue) {
        LanguageItem item = (LanguageItem) itemValue;

        Analytics analytics = Analytics.INSTANCE;
        String languageId = item.languageId;
        // A null languageId throws here, before the analytics field changes.
        Intrinsics.checkNotNullParameter(languageId, "<set-?>");
        analytics.language = languageId;
        return Unit.INSTANCE;
    }
}

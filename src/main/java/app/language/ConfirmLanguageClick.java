/*
 * Click handler for the confirm button that passes the current translate language, if there is
 * one, to the layout's item-selected callback and then asks the layout to dismiss, even when no
 * language is set.
 */
package app.language;

import android.view.View;

import com.cydetro.record.language.TranslateLanguageLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmLanguageClick extends Lambda implements Function1 {
    public final TranslateLanguageLayout layout;

    public ConfirmLanguageClick(TranslateLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        LanguageItem translateLanguage = LanguageManager.translateLanguage;
        // When no language has been chosen, only the dismiss callback runs.
        if (translateLanguage != null) {
            this.layout.itemSelectedCallback.invoke(translateLanguage);
        }
        this.layout.dismissCallback.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Shows or hides the bar's translate icon and text together, depending on whether the picked
 * language's normalized code is in a fixed list of 19 codes.
 */
package app.recorder.ui;

import android.view.View;
import com.cydetro.record.audio.view.RecordFunctionBar;

import app.language.LanguageItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;

public final class LanguageSupportVisibility extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordFunctionBar bar;

  public LanguageSupportVisibility(RecordFunctionBar bar) {
    super(1);
    this.bar = bar;
  }

  public final void invoke(LanguageItem item) {
    // Matching is exact string equality on the normalized code, so the list has to hold codes in
    // that same normalized form, such as "zh-CHS".
    String code = LanguageItem.normalizeLanguageCode(item.languageId);
    // Languages for which the real-time option is shown
    boolean supported = ArraysKt.contains(new String[]{"en", "es", "ar", "ru", "ja", "ko", "zh-CHS", "de", "fr", "pt", "th", "nl",
        "it", "tr", "pl", "ca", "sv", "id", "fi"}, code);
    RecordFunctionBar bar = this.bar;
    // The icon and the text always share one state.
    bar.translateIcon.setVisibility(supported ? View.VISIBLE : View.GONE);
    bar.translateText.setVisibility(supported ? View.VISIBLE : View.GONE);
  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((LanguageItem)value);
    return Unit.INSTANCE;
  }
}

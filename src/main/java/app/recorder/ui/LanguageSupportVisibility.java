package app.recorder.ui;

import com.cydetro.record.audio.view.RecordFunctionBar;

import app.language.LanguageItem;

public final class LanguageSupportVisibility extends Q3.n_2 implements P3.l_2 {
  public final RecordFunctionBar bar;

  public LanguageSupportVisibility(RecordFunctionBar bar) {
    super(1);
    this.bar = bar;
  }

  public final void invoke(LanguageItem item) {
    // Matching is exact and case-sensitive against the normalised code, so the list must hold
    // normalised forms such as "zh-CHS".
    String code = LanguageItem.normalizeLanguageCode(item.languageId);
    // Languages for which the real-time option is shown
    boolean supported = E3.r_2.f(new String[]{"en", "es", "ar", "ru", "ja", "ko", "zh-CHS", "de", "fr", "pt", "th", "nl",
        "it", "tr", "pl", "ca", "sv", "id", "fi"}, code);
    RecordFunctionBar bar = this.bar;
    // 0 is VISIBLE and 8 is GONE; the icon and the text always share one state.
    bar.deleteIcon.setVisibility(supported ? 0 : 8);
    bar.deleteText.setVisibility(supported ? 0 : 8);
  }

  @Override
  public final Object l(Object value) {
    this.invoke((LanguageItem)value);
    return D3.m_2.a;
  }
}

/*
 * Handles a picked language: shows its display name in the layout's subtitle text and stores a
 * converted code in RecordState.language.
 */
package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import app.language.LanguageItem;
import recording.RecordState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelected extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordingLayout layout;

  public LanguageSelected(RecordingLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(LanguageItem item) {
    this.layout.subtitleText.setText(item.displayName);
    // Prefix rules run first and win. For example, "zh-TW" becomes "zh-CHS" and "es-MX" becomes
    // "es", and startsWith("en") also catches a bare "en".
    String code = item.languageId;
    // Map the language id to the code used by the recognition service
    if (code.startsWith("zh-")) {
      code = "zh-CHS";
    } else if (code.startsWith("ar-")) {
      code = "ar";
    } else if (code.startsWith("en")) {
      code = "en-class";
    } else if (code.startsWith("es-")) {
      code = "es";
    }

    // Only exact ids reach these cases, so "de" becomes "s-de", while "de-DE" and unlisted ids
    // such as "ja" pass through unchanged. The codes produced by the prefix rules never match any
    // case.
    switch (code) {
      case "ca":
        code = "s-ca";
        break;
      case "de":
        code = "s-de";
        break;
      case "fi":
        code = "s-fi";
        break;
      case "fr":
        code = "s-fr";
        break;
      case "id":
        code = "s-id";
        break;
      case "it":
        code = "s-it";
        break;
      case "nl":
        code = "s-nl";
        break;
      case "pl":
        code = "s-pl";
        break;
      case "ru":
        code = "s-ru";
        break;
      case "sv":
        code = "s-sv";
        break;
      case "tr":
        code = "s-tr";
        break;
      default:
        break;
    }

    RecordState.language = code;
  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((LanguageItem)value);
    return Unit.INSTANCE;
  }
}

/*
 * Styles a label TextView with a margin of 13 through DimensionUtils.textDp in the fourth slot and
 * 16 sp bold sans-serif text in a resource color. A click runs LanguageClickAction, which shows a
 * toast and logs an analytics event.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.graphics.Typeface;
import android.widget.TextView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextStyleInit extends Lambda implements Function1 {
   public static final TextStyleInit INSTANCE = new TextStyleInit();

   public TextStyleInit() {
      super(1);
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((TextView) view);
      return Unit.INSTANCE;
   }

   public final void setUp(TextView title) {
       AppUtils.setViewMarginsDefault(title, 0, 0, 0, DimensionUtils.textDp(title, "$this$textView", 13), 7);
       title.setTextSize(16.0F);
       title.setTextColor(ViewUtils.color(title, 2131100424));
       // Style 1 is Typeface.BOLD.
       title.setTypeface(Typeface.create("sans-serif", 1));
       ButtonFactory.setOnClick(title, new LanguageClickAction(title));
   }
}

/*
 * Gives a view its background by theme: a solid resource color in night mode and a drawable
 * resource otherwise. invoke accepts any View.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.view.View;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransparentBackgroundInit extends Lambda implements Function1 {
   /**
    * Shared instance that holds no state.
    */
   public static final TransparentBackgroundInit INSTANCE = new TransparentBackgroundInit();

   public TransparentBackgroundInit() {
      super(1);
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((View) view);
      return Unit.INSTANCE;
   }

   public final void setUp(View view) {
      Intrinsics.checkNotNullParameter(view, "$this$view");
      // AppUtils.isNightMode decides between a solid color from resources and a drawable background.
      if (AppUtils.isNightMode(view)) {
         // setBackgroundColor replaces any earlier background drawable with a plain color.
         view.setBackgroundColor(ViewUtils.color(view, 2131099752));
      } else {
         view.setBackgroundResource(2131230841);
      }
   }
}

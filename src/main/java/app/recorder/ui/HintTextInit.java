/*
 * Styles a small hint TextView with a margin of 2 through DimensionUtils.textDp in the fourth
 * slot, a string resource, 10 sp text and a resource color. It also binds a click that shows a
 * toast through LabelClickAction.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.widget.TextView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HintTextInit extends Lambda implements Function1 {
   /**
    * Shared instance that holds no state.
    */
   public static final HintTextInit INSTANCE = new HintTextInit();

   public HintTextInit() {
      super(1);
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((TextView) view);
      return Unit.INSTANCE;
   }

   public final void setUp(TextView title) {
       AppUtils.setViewMarginsDefault(title, 0, 0, 0, DimensionUtils.textDp(title, "$this$textView", 2), 7);
       title.setText(2131886618);
       title.setTextSize(10.0F);
       title.setTextColor(ViewUtils.color(title, 2131100426));
       ButtonFactory.setOnClick(title, new LabelClickAction(title));
   }
}

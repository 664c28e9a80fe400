/*
 * Styles a title TextView with 16 dp, 10 dp and 16 dp in the first three margin slots, a resource
 * color, 16 sp text and start gravity. Unlike the other text setups here, it binds no click.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.view.Gravity;
import android.widget.TextView;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleTextInit extends Lambda implements Function1 {
   public static final TitleTextInit INSTANCE = new TitleTextInit();

   public TitleTextInit() {
      super(1);
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((TextView) view);
      return Unit.INSTANCE;
   }

   public final void setUp(TextView title) {
       Intrinsics.checkNotNullParameter(title, "$this$textView");
       // The same 16 dp value is passed for both side slots of AppUtils.setViewMarginsDefault.
       Integer horizontal = 16;
       AppUtils.setViewMarginsDefault(title, ViewUtils.dp(horizontal), ViewUtils.dp(10), ViewUtils.dp(horizontal), 0, 8);
       title.setTextColor(ViewUtils.color(title, 2131100424));
       title.setTextSize(16.0F);
       // Gravity.START follows layout direction, so text aligns to the right in right-to-left
       // locales.
       title.setGravity(Gravity.START);
   }
}

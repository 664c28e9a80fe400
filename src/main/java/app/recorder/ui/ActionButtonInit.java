/*
 * Configures an ImageView for the record function bar. invoke casts its argument to ImageView,
 * then sets margins and an icon and binds a click that runs PermissionSettingsAction for the
 * stored bar.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.widget.ImageView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;

import com.cydetro.record.audio.view.RecordFunctionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionButtonInit extends Lambda implements Function1 {
   public final RecordFunctionBar bar;

   public ActionButtonInit(RecordFunctionBar bar) {
      super(1);
      this.bar = bar;
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((ImageView) view);
      return Unit.INSTANCE;
   }

   public final void setUp(final ImageView imageView) {
       // 30 goes through DimensionUtils.imageDp into the third margin slot, and the other slots
       // are 0.
       AppUtils.setViewMarginsDefault(imageView, 0, 0, DimensionUtils.imageDp(imageView, "$this$imageView", 30), 0, 11);
       imageView.setImageResource(2131230896);
       ButtonFactory.setOnClick(imageView, new PermissionSettingsAction(this.bar));
   }
}

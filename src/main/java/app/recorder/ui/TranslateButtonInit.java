/*
 * Sets up the translate button on the record function bar: 30 through DimensionUtils.imageDp in
 * the first margin slot, an icon, and a TranslateClickAction that opens the language picker for
 * VIP users or the pay guide for others.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;

import com.cydetro.record.audio.view.RecordFunctionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TranslateButtonInit extends Lambda implements Function1 {
   public final RecordFunctionBar bar;
   /**
    * Used only for TranslateClickAction, which passes it to the pay guide.
    */
   public final Context context;

   public TranslateButtonInit(RecordFunctionBar bar, Context context) {
      super(1);
      this.bar = bar;
      this.context = context;
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((ImageView) view);
      return Unit.INSTANCE;
   }

   public final void setUp(ImageView view) {
      AppUtils.setViewMarginsDefault(view, DimensionUtils.imageDp(view, "$this$imageView", 30), 0, 0, 0, 14);
      view.setImageResource(2131230975);
      ButtonFactory.setOnClick(view, new TranslateClickAction(this.bar, this.context));
      // Starts hidden. The click works once something makes the button visible.
      view.setVisibility(View.GONE);
   }
}

/*
 * Sets up the stop button on the record function bar: 30 through DimensionUtils.imageDp in the
 * third margin slot, an icon, and a click bound to a StopRecordingAction built from the stored bar
 * and context.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.content.Context;
import android.widget.ImageView;

import buttons.ButtonFactory;
import dimens.DimensionUtils;

import com.cydetro.record.audio.view.RecordFunctionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopButtonInit extends Lambda implements Function1 {
   public final RecordFunctionBar bar;
   /**
    * Only passed on to StopRecordingAction, which hands it to the save job.
    */
   public final Context context;

   public StopButtonInit(RecordFunctionBar bar, Context context) {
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
       AppUtils.setViewMarginsDefault(view, 0, 0, DimensionUtils.imageDp(view, "$this$imageView", 30), 0, 11);
       view.setImageResource(2131230955);
       ButtonFactory.setOnClick(view, new StopRecordingAction(this.bar, this.context));
   }
}

/*
 * Sets up the mark button on the record function bar: 30 through DimensionUtils.imageDp in the
 * first margin slot, an icon, and a ClickHandler of type 0 that appends the current recording time
 * to the subtitle's marks.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.widget.ImageView;

import dimens.DimensionUtils;

import com.cydetro.record.audio.view.RecordFunctionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordButtonInit extends Lambda implements Function1 {
   public final RecordFunctionBar bar;

   public RecordButtonInit(RecordFunctionBar bar) {
      super(1);
      this.bar = bar;
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((ImageView) view);
      return Unit.INSTANCE;
   }

   public final void setUp(ImageView imageView) {
       AppUtils.setViewMarginsDefault(imageView, DimensionUtils.imageDp(imageView, "$this$imageView", 30), 0, 0, 0, 14);
       imageView.setImageResource(2131230919);
       // Set directly as an OnClickListener rather than through ButtonFactory.setOnClick.
       imageView.setOnClickListener(new ClickHandler(this.bar, 0));
   }
}

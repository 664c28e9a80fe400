package app.recorder.ui;

import android.content.Context;
import android.widget.ImageView;

import buttons.ButtonFactory;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Sets up an image view with 16 dp of padding on every side and an icon. A click runs
 * BackPressClick with the stored context.
 */
public final class PaddedImageViewInit extends Lambda implements Function1 {
   public final Context context;

   public PaddedImageViewInit(Context context) {
      super(1);
      this.context = context;
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((ImageView) view);
      return Unit.INSTANCE;
   }

   public final void setUp(ImageView view) {
      Intrinsics.checkNotNullParameter(view, "$this$imageView");
      int padding = ViewUtils.dp(16);
      view.setPadding(padding, padding, padding, padding);
      view.setImageResource(2131230960);
      ViewUtils.applyBorderless(view);
      ButtonFactory.setOnClick(view, new BackPressClick(context));
   }
}

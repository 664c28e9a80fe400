/*
 * Sets up the pause/resume ImageView: invoke casts to ImageView, then setUp sets the icon and
 * binds the shared PauseResumeAction. Every button built here therefore toggles the same recorder
 * state.
 */
package app.recorder.ui;

import android.widget.ImageView;

import buttons.ButtonFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PauseButtonInit extends Lambda implements Function1 {
   /**
    * Stateless shared instance.
    */
   public static final PauseButtonInit INSTANCE = new PauseButtonInit();

   public PauseButtonInit() {
      super(1);
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((ImageView) view);
      return Unit.INSTANCE;
   }

   public final void setUp(ImageView view) {
      Intrinsics.checkNotNullParameter(view, "$this$imageView");
      view.setImageResource(2131230932);
      ButtonFactory.setOnClick(view, PauseResumeAction.INSTANCE);
   }
}

/*
 * Handles a tap on the function bar's action button. Below API 26 it shows a string-resource
 * toast; from API 26 on, it asks the bar's hosting MainActivity to enter picture-in-picture.
 */
package app.recorder.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import widgets.ToastUtils;

import com.cydetro.record.audio.view.RecordFunctionBar;
import com.cydetro.record.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionSettingsAction extends Lambda implements Function1 {
   public final RecordFunctionBar bar;

   public PermissionSettingsAction(RecordFunctionBar bar) {
      super(1);
      this.bar = bar;
   }

   @Override
   public final Object invoke(Object view) {
      this.onClick((View) view);
      return Unit.INSTANCE;
   }

   public final void onClick(View it) {
      // A null view throws here, before either branch runs.
      Intrinsics.checkNotNullParameter(it, "it");
      // Below API 26 only a message is shown.
      if (Build.VERSION.SDK_INT < 26) {
         Context context = this.bar.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         ToastUtils.showToast(context, 2131886517);
      } else {
         Object context = this.bar.getContext();
         // When the bar sits in any other context, the tap does nothing on API 26 and above.
         if (context instanceof MainActivity) {
            context = (MainActivity) context;
         } else {
            context = null;
         }

         MainActivity activity = (MainActivity) context;
         if (activity != null) {
             activity.enterPictureInPicture();
         }
      }
   }
}

/*
 * Click action that passes the stored TextView and a fixed string resource to
 * ToastUtils.showToastFor.
 */
package app.recorder.ui;

import android.view.View;
import android.widget.TextView;

import widgets.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabelClickAction extends Lambda implements Function1 {
   public final TextView textView;

   public LabelClickAction(TextView textView) {
      super(1);
      this.textView = textView;
   }

   @Override
   public final Object invoke(Object view) {
      this.onClick((View) view);
      return Unit.INSTANCE;
   }

   public final void onClick(View it) {
       // A null view throws here, before any toast is shown.
       Intrinsics.checkNotNullParameter(it, "it");
       ToastUtils.showToastFor(this.textView, 2131886252);
   }
}

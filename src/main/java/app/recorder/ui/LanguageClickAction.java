/*
 * Click action for the language label: it shows the same toast as LabelClickAction through
 * ToastUtils.showToastFor, then logs the recordpage_language_click analytics event.
 */
package app.recorder.ui;

import android.view.View;
import android.widget.TextView;

import analytics.Analytics;
import widgets.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageClickAction extends Lambda implements Function1 {
   public final TextView textView;

   public LanguageClickAction(TextView textView) {
      super(1);
      this.textView = textView;
   }

   @Override
   public final Object invoke(Object view) {
      this.onClick((View) view);
      return Unit.INSTANCE;
   }

   public final void onClick(View it) {
      // A null view throws here, so neither the toast nor the event happens.
      Intrinsics.checkNotNullParameter(it, "it");
      ToastUtils.showToastFor(this.textView, 2131886252);
      Analytics.logEvent("recordpage_language_click", null, null, 30);
   }
}

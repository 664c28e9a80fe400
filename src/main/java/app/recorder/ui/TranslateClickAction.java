/*
 * Gates the translate feature on VIP status: when VipManager.isVip() is true it opens the bar's
 * language picker, and otherwise it launches the pay guide with BannerSource.Translate.
 */
package app.recorder.ui;

import android.content.Context;
import android.view.View;

import com.cydetro.record.audio.view.RecordFunctionBar;

import app.billing2.BannerSource;
import app.billing2.VipManager;
import app.session.RecordSession;
import app.langselect.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranslateClickAction extends Lambda implements Function1 {
   public final RecordFunctionBar bar;
   public final Context context;

   public TranslateClickAction(RecordFunctionBar bar, Context context) {
      super(1);
      this.bar = bar;
      this.context = context;
   }

   @Override
   public final Object invoke(Object view) {
      this.onClick((View) view);
      return Unit.INSTANCE;
   }

   public final void onClick(View it) {
       // A null view throws here, before the VIP check.
       Intrinsics.checkNotNullParameter(it, "it");
       VipManager.INSTANCE.getClass();
       if (VipManager.isVip()) {
           RecordFunctionBar.showLanguagePicker(this.bar);
       } else {
          BannerSource source = BannerSource.Translate;
          // launchPayGuide receives the stored context, not the bar's.
          AppUtilsKt.launchPayGuide(this.context, source);
       }
   }
}

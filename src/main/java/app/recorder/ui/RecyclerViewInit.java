/*
 * Configures the RecyclerView that shows the layout's sentence list: margin, bottom padding,
 * adapter, overscroll behavior and a top scroll indicator.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewUtils;
import com.cydetro.record.audio.view.RecordingLayout;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.ViewCompat;

public final class RecyclerViewInit extends Lambda implements Function1 {
   public final RecordingLayout layout;

   public RecyclerViewInit(RecordingLayout layout) {
      super(1);
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object view) {
      this.setUp((RecyclerView) view);
      return Unit.INSTANCE;
   }

   /**
    * Sets up the file list with the layout's sentenceAdapter.
    */
   public final void setUp(RecyclerView view) {
      Intrinsics.checkNotNullParameter(view, "$this$recyclerView");
      AppUtils.setViewMarginsDefault(view, 0, ViewUtils.dp(51), 0, 0, 13);
      // With clipToPadding turned off below, the 24 dp bottom padding leaves room after the last
      // item while items still scroll through that area.
      view.setPadding(0, 0, 0, ViewUtils.dp(24));
      view.setAdapter(this.layout.sentenceAdapter);
      view.setClipToPadding(false);
      // 2 is View.OVER_SCROLL_NEVER, so no overscroll effect is drawn.
      view.setOverScrollMode(2);
      if (Build.VERSION.SDK_INT >= 23) {
         // 1 is ViewCompat.SCROLL_INDICATOR_TOP; scroll indicators exist only from API 23.
         ViewCompat.setScrollIndicators(view, 1);
      }
   }
}

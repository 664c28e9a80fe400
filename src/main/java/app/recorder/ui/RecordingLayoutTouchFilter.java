/*
 * A predicate over views that accepts every view except the layout's fileList and overUsedMask;
 * invoke boxes the boolean result for Function1 callers.
 */
package app.recorder.ui;

import android.view.View;

import com.cydetro.record.audio.view.RecordingLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordingLayoutTouchFilter extends Lambda implements Function1 {
   public final RecordingLayout layout;

   public RecordingLayoutTouchFilter(RecordingLayout layout) {
      super(1);
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object view) {
      return this.accepts((View) view);
   }

   public final boolean accepts(View view) {
      Intrinsics.checkNotNullParameter(view, "it");
      RecordingLayout layout = this.layout;
      // Views are compared by equals through Intrinsics.areEqual, and a null fileList or
      // overUsedMask never matches a view.
      return !Intrinsics.areEqual(view, layout.fileList) && !Intrinsics.areEqual(view, layout.overUsedMask);
   }
}

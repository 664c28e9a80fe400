/*
 * When run, records the amplitude view's measured width as its start X and works out how many bar
 * slots fit across that width.
 */
package app.recorder.ui;

import android.view.View;

import com.cydetro.record.audio.view.DecibelAmplitudeView;

public final class DecibelWidthMeasurer implements Runnable {
  public final DecibelAmplitudeView amplitudeView;

  public DecibelWidthMeasurer(View view, DecibelAmplitudeView amplitudeView) {
    this.amplitudeView = amplitudeView;
  }

  @Override
  public final void run() {
    DecibelAmplitudeView view = this.amplitudeView;
    view.startX = view.getMeasuredWidth();
    // For example, a 300 px width with a bar of 4 and a gap of 2 gives 50 slots.
    view.maxAmplitudeCount = (int) (float) Math.ceil(view.startX / (view.barWidth + view.barGap));
  }
}

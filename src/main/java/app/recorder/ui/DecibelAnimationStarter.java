/*
 * Builds the amplitude view's endless animator, stores it on the view, and starts it only when the
 * view is enabled. As a Runnable it can be posted to run later.
 */
package app.recorder.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cydetro.record.audio.view.DecibelAmplitudeView;

public final class DecibelAnimationStarter implements Runnable {
  public final DecibelAmplitudeView amplitudeView;

  public DecibelAnimationStarter(View view, DecibelAmplitudeView amplitudeView) {
    this.amplitudeView = amplitudeView;
  }

  @Override
  public final void run() {
    DecibelAmplitudeView view = this.amplitudeView;
    // The value sweeps one bar-plus-gap step in each 160 ms cycle, for example 0 to 6 px with a 4
    // px bar and a 2 px gap.
    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, view.barWidth + view.barGap);
    animator.addUpdateListener(new AmplitudeUpdateListener(view));
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(160L);
    animator.setRepeatCount(-1);
    view.animator = animator;
    if (view.enabled) {
      ValueAnimator current = view.animator;
      if (current != null) {
        current.start();
      }
    }

  }
}

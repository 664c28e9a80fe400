package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import recording.RecordState;

public final class RecordStopCoroutine extends J3.j_2 implements P3.p_2 {
  public final RecordingLayout layout;

  public RecordStopCoroutine(RecordingLayout layout, H3.e_2<? super RecordStopCoroutine> continuation) {
    super(2, (H3.e_2)continuation);
    this.layout = layout;
  }

  @Override
  public final H3.e_2 c(H3.e_2 continuation, Object value) {
    return new RecordStopCoroutine(this.layout, continuation);
  }

  @Override
  public final Object j(Object result) {
    I0.b_2.H(result);
    RecordState.restart();
    // Each run restarts RecordState and spends one of the layout's spanCount retries.
    this.layout.spanCount--;
    return D3.m_2.a;
  }

  @Override
  public final Object k(Object scope, Object continuation) {
    Z3.H_2 coroutineScope = (Z3.H_2)scope;
    // k builds a fresh instance for the given continuation and runs its body at once, without
    // suspending.
    return ((RecordStopCoroutine)this.c((H3.e_2)continuation, coroutineScope)).j(D3.m_2.a);
  }
}

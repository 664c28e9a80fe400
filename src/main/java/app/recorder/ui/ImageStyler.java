/*
 * Styles an ImageView as a padded icon with a ripple, whose click runs a FullTranscriptClick built
 * from the held context.
 */
package app.recorder.ui;

import buttons.ButtonFactory;
import android.content.Context;
import android.widget.ImageView;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageStyler extends Lambda implements Function1 {
  public final Context context;

  public ImageStyler(Context context) {
    super(1);
    this.context = context;
  }

  @Override
  public final Object invoke(Object value) {
    ImageView view = (ImageView)value;
    int padding = ViewUtils.dp(16);
    view.setPadding(padding, padding, padding, padding);
    view.setImageResource(2131230959);
    ViewUtils.applyRipple(view);
    // This click handler is the only place the stored context is used; the view's own context is
    // not passed here.
    ButtonFactory.setOnClick(view, new FullTranscriptClick(this.context));
    return Unit.INSTANCE;
  }
}

/*
 * Styles an ImageView as a borderless icon with 16dp padding on all sides and a drawable resource.
 * A click runs a BackPressClick built from the Context stored at construction.
 */
package recordingui;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import views.ViewUtils;
import buttons.ButtonFactory;
import kotlin.jvm.functions.Function1;
import app.recorder.ui.BackPressClick;

public final class ZoomInIconSetup extends Lambda implements Function1 {
    public final Context context;

    public ZoomInIconSetup(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        int padding = ViewUtils.dpToPx(16);
        imageView.setPadding(padding, padding, padding, padding);
        ViewUtils.applyBorderless(imageView);
        imageView.setImageResource(2131230959);
        // BackPressClick receives the Context given to this setup, not one read from the
        // ImageView.
        ButtonFactory.setOnClick(imageView, new BackPressClick(this.context));
        return Unit.INSTANCE;
    }
}

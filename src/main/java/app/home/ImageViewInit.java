/*
 * A shared single-instance initializer that sets one fixed drawable resource on an ImageView. The
 * null check on the receiver throws before any change is made.
 */
package app.home;

import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewInit extends Lambda implements Function1 {
    public static final ImageViewInit INSTANCE = new ImageViewInit();

    public ImageViewInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;

        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        int resId = 2131230957;
        imageView.setImageResource(resId);
        return Unit.INSTANCE;
    }
}

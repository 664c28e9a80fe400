/*
 * A stateless one-argument Kotlin function, shared through INSTANCE, that applies fixed margins to
 * the ImageView it is given; any other argument type makes the cast throw.
 */
package app.home.ui;

import android.widget.ImageView;
import app.util.AppUtils;
import dimens.DimensionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

public final class ImageViewInit extends Lambda implements Function1 {
    public static final ImageViewInit INSTANCE = new ImageViewInit();

    public ImageViewInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ImageView imageView = (ImageView) o;
        AppUtils.setViewMarginsDefault(imageView, 0, 0, DimensionUtils.imageViewDp(imageView, "$this$imageView", 10), ViewUtils.dp(9), 3);
        return Unit.INSTANCE;
    }
}

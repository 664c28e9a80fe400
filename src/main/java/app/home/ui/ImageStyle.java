/*
 * Shared, stateless initializer for an ImageView. Invoked on one, it sets its margins, one of them
 * taken from a dimension helper, and shows a fixed drawable centered without upscaling.
 */
package app.home.ui;

import app.util.AppUtils;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dimens.DimensionUtils;

public final class ImageStyle extends Lambda implements Function1 {
    public static final ImageStyle instance = new ImageStyle();
    public static final ImageStyle INSTANCE = instance;

    public ImageStyle() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        // Any argument that is not an ImageView fails the cast with ClassCastException.
        ImageView imageView = (ImageView) view;
        AppUtils.setViewMarginsDefault(imageView, 0, 0, 0, DimensionUtils.dimenPx(imageView, "$this$imageView", 60), 7);
        imageView.setImageResource(2131230872);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return Unit.INSTANCE;
    }
}

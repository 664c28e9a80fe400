/*
 * A stateless styler, shared through INSTANCE, that gives an ImageView a fixed image resource. Its
 * first margin comes from dimenForView with 5 and the other three are zero.
 */
package app.playui;

import android.widget.ImageView;

import dimens.DimensionUtils;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageIconInit extends Lambda implements Function1 {
    public static final ImageIconInit INSTANCE = new ImageIconInit();

    public ImageIconInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        AppUtils.setViewMarginsDefault(imageView, DimensionUtils.dimenForView(imageView, "$this$imageView", 5), 0, 0, 0, 14);
        imageView.setImageResource(2131230937);
        return Unit.INSTANCE;
    }
}

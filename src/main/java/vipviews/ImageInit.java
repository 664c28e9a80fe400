/*
 * Sets up layout D's picture from the layout's banner ids. invoke shows the first id, lets the
 * view's bounds follow the image's aspect ratio, and adds an 8dp top margin.
 */
package vipviews;

import android.widget.ImageView;

import com.cydetro.record.subscription.ui.VipLayoutD;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * Layout D's picture: the first of the layout's Pro banners, full width and scaled to keep its shape (VipLayoutD
 * gives it at most 40 % of the page's height).
 */
public final class ImageInit extends Lambda<Object> implements Function1<ImageView, Object> {
    public final VipLayoutD layout;

    public ImageInit(VipLayoutD layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        // imageResIds needs at least one id; an empty array throws an index error here.
        imageView.setImageResource(this.layout.imageResIds[0]);
        // Together with FIT_CENTER, the whole image stays visible and centred with its shape
        // unchanged.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewUtils.updateMargins(imageView, 0, ViewUtils.dp(8), 0, 0, 13);
        return Unit.INSTANCE;
    }
}
